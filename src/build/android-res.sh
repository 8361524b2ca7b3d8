#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to target/aars) and runs aapt over the app's and the AARs'
# resources: R for every package into target/generated-sources/r, the packed resources into
# target/app.apk, and the test config through which Robolectric reads that apk.
set -euo pipefail
framework_res=$1
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
packages=com.talvatia.pay.bank.lib
res_args=()
for aar in $t/aars/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d $t/classes
        rm -rf $t/classes/META-INF
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # Debian's aapt rejects <id name="..."/> in values files.
        find "$dir/res" -path '*values*' -name '*.xml' \
            -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
done
asset_args=()
if [ -d src/main/assets ]; then
    asset_args=(-A src/main/assets)
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    "${asset_args[@]}" -I "$framework_res" -J $t/generated-sources/r --extra-packages "$packages" \
    -F $t/app.apk
{
    echo "android_resource_apk=$PWD/$t/app.apk"
    echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
    echo "android_custom_package=com.garvaria.jyou"
    if [ -d src/main/assets ]; then
        echo "android_merged_assets=$PWD/src/main/assets"
    fi
} > $t/test-classes/com/android/tools/test_config.properties
