# Builds the app on Capacitor, AndroidX and Cordova, then runs the tests.
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/deps
C=node_modules/@capacitor/android/capacitor/src/main
S="-S $C/res" P=
for a in target/deps/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d target/classes
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] && S="$S -S $d/res" && find $d/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/lStar/d' {} +
done
mkdir -p target/gen
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml $S -A src/main/assets -A $C/assets -F target/res.apk \
  -I /usr/share/android-framework-res/framework-res.apk -mJ target/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -nowarn -d target/classes -cp "target/classes:target/deps/*" $(find target/gen $C/java -name '*.java')
mvn -q test
