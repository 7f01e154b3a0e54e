#!/usr/bin/env bash
# Unzips the AARs (target/aar/{main,test}) into target/classes or target/test-classes, then aapt makes R
# and the resource apk from the app's res and every AAR's. usage: android-prep.sh <basedir> <build dir>
set -euo pipefail
BASE=$1
OUT=$2
AARS=$OUT/aar/main
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$OUT/generated-sources/r
APK=$OUT/android/resources.ap_

[ -f "$FW" ] || { echo "apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

for scope in main test; do
  case $scope in main) classes=$OUT/classes ;; test) classes=$OUT/test-classes ;; esac
  mkdir -p "$classes"
  for aar in "$OUT/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$classes" -x 'META-INF/MANIFEST.MF'
    done
  done
done

res=(-S "$BASE/src/main/res")            # first -S wins on conflicts; the rest are overlays
pkgs=(com.baidu.ocr.ui)                  # packages with hand-written code that imports their R
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$p" ] && pkgs+=("$p")
done

rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$APK")"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res[@]}" \
  -I "$FW" \
  -J "$GEN" \
  -F "$APK" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
