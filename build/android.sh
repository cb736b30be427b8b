#!/usr/bin/env bash
# Puts the AARs' classes on the class path and builds R and the resource apk with Debian's aapt.
# Maven runs it (pom.xml) after copying the AARs to target/aar/main and target/aar/test.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
res=(-S src/main/res)
packages=()
for scope in main test; do
    out=$t/classes
    [ $scope = test ] && out=$t/test-classes
    mkdir -p "$out"
    for aar in "$t"/aar/$scope/*/*.aar; do
        d=$t/aar/unpacked/$(basename "$aar" .aar)
        rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$aar")
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$j" ]; then (cd "$out" && jar xf "$j"); fi
        done
        if [ $scope = main ] && [ -d "$d/res" ]; then
            res+=(-S "$d/res")
            packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
        fi
    done
done
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.apk"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.sstream.pro
PROPS
