#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path (target/classes) and
# compiles res/ with every AAR's res through Debian's aapt, which writes R for the app and the
# libraries. Robolectric finds the result through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
rm -rf "$target/aars"
mkdir -p "$target/classes"
res=()
for aar in $(find "$target/aar-files" -name '*.aar' | sort); do
    dir="$target/aars/$(dirname "${aar#"$target/aar-files/"}" | tr / .)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then (cd "$target/classes" && jar xf "$dir/classes.jar"); fi
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res+=(-S "$dir/res"); fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.v7.recyclerview:android.support.coordinatorlayout:com.daimajia.androidanimations.library \
    -J "$target/generated-sources/r" -M AndroidManifest.xml -S res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.lanmelor.glowindark.photoframe
PROPS
