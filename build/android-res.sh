#!/bin/bash
# Unpacks the AndroidX/Glide AARs, puts their classes on the classpath, and runs Debian's aapt
# to make R.java for the app and each library plus the resource table Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r

extract() { # zip dir
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
  else (cd "$2" && jar xf "$OLDPWD/$1" && rm -rf META-INF); fi
}

RES_ARGS=(); PKGS=()
for aar in $T/aars/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; extract "$aar" "$d"
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && extract "$j" $T/classes; done
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $T/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] && continue
  d=$T/aar-x/test-$(basename "$aar" .aar)
  [ -d "$d" ] || { mkdir -p "$d"; extract "$aar" "$d"; }
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && extract "$j" $T/test-classes; done
done

EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -A src/main/assets -I "$FW" -J $T/generated-sources/r --extra-packages "$EXTRA" -0 "" -F $T/resources.ap_

PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=$PKG
CFG
