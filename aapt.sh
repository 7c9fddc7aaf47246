# Run by pom.xml: unpacks the AARs, makes R and the resource APK.
set -e
T=$PWD/target; mkdir -p $T/r $T/classes/com/android/tools; S=; P=
for a; do
  d=$T/aar/$(basename $a .aar); mkdir -p $d; cd $d; jar xf $a
  if [ -f classes.jar ]; then cd $T/classes; jar xf $d/classes.jar; fi
  if [ -d $d/res ]; then S="$S -S $d/res"; find $d/res -path '*values*' -name '*.xml' -exec sed -i 's/<id /<item type="id" /' {} +; fi
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
cd $T/..
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $S -A src/main/assets --extra-packages ${P#:} -J $T/r -F $T/app.apk
echo android_resource_apk=$T/app.apk > $T/classes/com/android/tools/test_config.properties
