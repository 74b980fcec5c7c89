#!/bin/bash
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
cd target
C=../node_modules/@capacitor/android/capacitor/src/main
for a in dep/*.aar; do unzip -qo $a -d ${a%.aar}; done
for d in dep/*/ $C ../src/main; do
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
  [ ! -d $d/res ] || { aapt2 compile --dir $d/res -o $((++i)).zip; R="$R -R $i.zip"; }
done
awk '/class/{t=$5}/int /{n=$4;if(t=="style")gsub("_",".",n);print "com.dalrorel.lumenterrarium:"t"/"n" = "substr($6,1,10)}' ../src/main/java/com/dalrorel/lumenterrarium/R.java > ids
aapt2 link -o app.apk -I dep/android-all*.jar --manifest ../src/main/AndroidManifest.xml --auto-add-overlay --stable-ids ids \
  -A ../src/main/assets -A $C/assets --java gen --extra-packages ${P#:} $R
rm gen/com/dalrorel/lumenterrarium/R.java
CP=$(ls dep/*.jar dep/*/classes.jar | tr '\n' :)
mkdir -p classes/com/android/tools
echo android_resource_apk=$PWD/app.apk > classes/com/android/tools/test_config.properties
javac -d classes -cp $CP $(find ../src/*/java $C/java gen -name '*.java')
java -cp classes:$CP org.junit.runner.JUnitCore com.dalrorel.lumenterrarium.MainActivityTest
