#!/bin/bash
# Run by maven-antrun-plugin in generate-sources. Env: MANIFEST APP_RES FRAMEWORK BUILD (target dir).
#  1. unpack every AAR copied by maven-dependency-plugin to $BUILD/aars, put its classes.jar
#     (and libs/*.jar) into $BUILD/classes so javac, kotlinc and surefire all see them
#  2. make app + AAR res folders linkable by Debian's aapt (tools/ResFilter.java)
#  3. aapt: one resources apk ($BUILD/resources.ap_) + the app's R.java; every AAR package
#     gets an R whose nested classes extend the app's (same ids, tiny sources)
#  4. Robolectric's com/android/tools/test_config.properties
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
A=$BUILD/aar; F=$BUILD/aapt-in; GEN=$BUILD/generated-sources/r
rm -rf "$A" "$F" "$GEN"; mkdir -p "$A" "$F" "$GEN" "$BUILD/classes"
args=(); pkgs=()
for aar in "$BUILD"/aars/*.aar; do
  n=$(basename "$aar" .aar); d=$A/$n
  unzip -qqo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$BUILD/classes"
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=("$n=$d/res")
done
rm -f "$BUILD/classes/META-INF/MANIFEST.MF" "$BUILD/classes/module-info.class"
aapt dump resources "$FRAMEWORK" > "$BUILD/framework-res.txt"
java "$HERE/ResFilter.java" "$BUILD/framework-res.txt" "$F" "AndroidManifest.xml=$MANIFEST" "app=$APP_RES" "${args[@]}"
S=(-S "$F/app"); for a in "${args[@]}"; do S+=(-S "$F/${a%%=*}"); done
[ -d "$F/compat-attrs" ] && S+=(-S "$F/compat-attrs")
A_ARGS=(); [ -n "${ASSETS:-}" ] && [ -d "$ASSETS" ] && A_ARGS=(-A "$ASSETS")
# dictionaries are opened with openRawResourceFd, so they stay uncompressed
aapt package -f --no-crunch --auto-add-overlay -0 dict -m -J "$GEN" -M "$F/AndroidManifest.xml" "${S[@]}" "${A_ARGS[@]}" \
     -I "$FRAMEWORK" -F "$BUILD/resources.ap_"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$F/AndroidManifest.xml" | head -1)
APP_R=$GEN/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
types=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$APP_R")
# the code also imports R from these packages of its own
pkgs+=(com.example.android.softkeyboard app com.example.samplestickerapp)
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$APP_PKG" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done
mkdir -p "$BUILD/generated-test-resources/com/android/tools"
cat > "$BUILD/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$F/AndroidManifest.xml
android_resource_apk=$BUILD/resources.ap_
android_custom_package=$APP_PKG
PROPS
[ -n "${ASSETS:-}" ] && [ -d "$ASSETS" ] && echo "android_merged_assets=$ASSETS" >> "$BUILD/generated-test-resources/com/android/tools/test_config.properties"
echo "aapt.sh: ${#pkgs[@]} AARs, ${#args[@]} res folders, R for $APP_PKG + $(( $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) )) packages"
