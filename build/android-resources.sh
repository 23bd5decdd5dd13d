#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied by maven-dependency-plugin), puts their classes on the class
# path (target/classes) and runs Debian's aapt over the app's and the AARs' resources: the R classes
# go to target/generated-sources/r, the resource apk and test_config.properties to Robolectric.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
unpacked=$target/aars-unpacked
gen=$target/generated-sources/r
classes=$target/classes
mkdir -p "$unpacked" "$gen" "$classes" "$target/test-classes/com/android/tools"
res_args=()
packages=()
while IFS= read -r aar; do
    rel=${aar#$aars/}
    dir=$unpacked/${rel%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # Exit code 11: the jar holds nothing but META-INF.
        [ -f "$jar" ] && { unzip -qqo "$jar" -x 'META-INF/*' -d "$classes" || [ $? = 11 ]; }
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        # The first commit holds the R class of me.dm7.barcodescanner.zxing itself.
        [ "$package" != "me.dm7.barcodescanner.zxing" ] && packages+=("$package")
    fi
done < <(find "$aars" -name '*.aar' | sort)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res_args[@]}" \
    -J "$gen" --extra-packages "$extra" \
    -F "$target/resources.ap_"
# The first commit holds the app's Manifest class (its C2D_MESSAGE permission).
rm -f "$gen/com/selrezo/ECCC2018/Manifest.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.selrezo.ECCC2018
PROPS
