#!/usr/bin/env bash
# Build step run by Maven (pom.xml, generate-sources), since Maven puts no AAR on a class path and
# has no Android resource compiler. It unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes into target/classes (test-scoped ones into target/test-classes),
# and compiles src/main/res with the AARs' res using Debian's aapt against framework-res.apk:
# R.java for the app and every library package, and the resource package that Robolectric reads
# through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar/unpacked && mkdir -p aar/unpacked classes test-classes/com/android/tools generated-sources/r
res=() packages=()
for aar in aar/main/*.aar aar/test/*.aar; do
  dir=aar/unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  case $aar in aar/test/*) out=test-classes ;; *) out=classes ;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
    # What aapt v1 rejects in these AARs' resources: <id name>, a format on a redeclared android:
    # attr, forward @id/ references in layouts.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -pi -e \
      's/<id name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g; s/(<attr) format="[^"]*" (name="android:)/$1 $2/g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.dallaria.checker.update.all
PROPS
