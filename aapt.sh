#!/usr/bin/env bash
# Called by pom.xml (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class paths, makes R with Debian's aapt and tells Robolectric where
# the packaged resources are. $1: the framework-res.apk that aapt links against.
set -e
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=''
pak=''
for a in $(find $t/aar-main $t/aar-test -name '*.aar'); do
  # The test scope holds the compile-scope AARs too: those are already on both class paths.
  if [ -e "$t/aar-main/${a#$t/aar-test/}" ] && [ "$a" != "$t/aar-main/${a#$t/aar-test/}" ]; then continue; fi
  d=${a%.aar}
  rm -rf $d
  unzip -q -o $a -d $d
  case $a in $t/aar-main/*) hedef=$t/classes;; *) hedef=$t/test-classes;; esac
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f $j ]; then unzip -q -o $j -d $hedef -x 'META-INF/*'; fi
  done
  case $a in $t/aar-main/*)
    if [ -d $d/res ]; then res="$res -S $d/res"; fi
    pak="$pak:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)";;
  esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" -S src/main/res $res \
  --extra-packages ${pak#:} -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=canli.tv.mobil.krkmz\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
