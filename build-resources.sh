#!/bin/sh
# Unpacks the AARs on the classpath ($1, ':'-separated) into target/classes and makes R and the
# resource table (target/app.ap_) with Debian's aapt, then tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
out=target/aar gen=target/generated-res
rm -rf $out $gen
mkdir -p $out $gen/values target/classes target/generated-sources/r target/assets target/test-classes/com/android/tools
res="" packages=""
for aar in $(echo "$1" | tr ':' '\n' | grep '\.aar$'); do
    dir=$out/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d target/classes
    [ ! -d "$dir/res" ] || res="$res -S $dir/res"
    [ ! -s "$dir/R.txt" ] || packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
# aapt 1 reads neither <id name=".."/> nor a format on an android: attr inside declare-styleable.
find $out -path '*/res/values*' -name '*.xml' | xargs sed -i \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:\([^"]*\)"/<attr name="android:\1"/g'
# Ids that the AAR layouts use before they declare them, and the drawable ids of DrawableIds.java.
{
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' $out | sort -u | sed 's|@+id/\(.*\)|<item type="id" name="\1"/>|'
    sed -n 's/^ *\(public static final int \)\{0,1\}\([a-z0-9_]*\) = \([0-9]*\);$/<public type="drawable" name="\2" id="\3"\/>/p' \
        src/main/java/app/ui/drawable/DrawableIds.java
    echo '</resources>'
} > $gen/values/generated.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $gen $res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/app.ap_ \
    --extra-packages "${packages#:}"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_resource_apk=$PWD/target/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/target/assets
android_custom_package=com.valdavik.whatscontroler
PROPERTIES
