#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. stages the sources that are in the build (src/main/java less build/out-of-build.txt),
#  2. unpacks each AAR on the class path (classes.jar and libs/*.jar into target/aar-classes, or
#     target/aar-test-classes for test-only AARs, both copied into the output folders; res/ kept
#     for aapt; support-library class names jetified to AndroidX),
#  3. runs aapt: R.java for the app and every library package, and the resource package that
#     Robolectric loads, described in com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/staged" && mkdir -p "$T/staged/java"
(cd src/main/java && find . -type f | sed 's|^\./||' | { grep -vxFf ../../../build/out-of-build.txt || true; } \
  | tar -cf - -T -) | tar -xf - -C "$T/staged/java"

mkdir -p "$T/aar" "$T/aar-classes" "$T/aar-test-classes" "$T/classes" "$T/test-classes"
resdirs=() packages=()
while read -r scope aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    out="$T/aar-classes"; [ "$scope" = test ] && out="$T/aar-test-classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out"
    done
    [ -d "$dir/res" ] && python3 build/aapt1-res.py "$dir/res"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done < <(tr ':' '\n' < "$T/classpath-compile.txt" | grep '\.aar$' | sed 's/^/main /'
         tr ':' '\n' < "$T/classpath-test.txt" | grep '\.aar$' | grep -vxFf <(tr ':' '\n' < "$T/classpath-compile.txt") | sed 's/^/test /')

python3 build/jetify.py "$T/aar-classes"
cp -r "$T/aar-classes/." "$T/classes/" && cp -r "$T/aar-test-classes/." "$T/test-classes/"

mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# The camera and microphone foreground service types (API 30) are unknown to Debian's aapt (API 29):
# it reads a copy of the manifest without them; Robolectric reads the manifest itself.
mkdir -p "$T/aapt" && sed 's/|camera|microphone"/"/' src/main/AndroidManifest.xml > "$T/aapt/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/aapt/AndroidManifest.xml" -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=cn.dradaria.care
PROPS
