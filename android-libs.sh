#!/bin/sh
# Run by Maven ($1: its local repository): fetches AndroidX with Coursier; aapt makes app.ap_ and R.
set -e
T=target C=target/classes W=target/android
cs=$1/io/get-coursier/coursier-cli_2.13/2.1.24/coursier-cli_2.13-2.1.24
[ -f $cs.jar ] || mvn -q dependency:get -Dartifact=io.get-coursier:coursier-cli_2.13:2.1.24
[ -f $T/cs.cp ] || mvn -q -f $cs.pom dependency:build-classpath -Dmdep.outputFile=$PWD/$T/cs.cp
java -cp "$(cat $T/cs.cp):$cs.jar" coursier.cli.Coursier fetch -q -A jar,aar --reconciliation '*:*:relaxed' \
    androidx.activity:activity-compose:1.13.0 androidx.compose.material:material:1.12.1 \
    androidx.compose.material:material-icons-core:1.7.8 androidx.compose.ui:ui-test-junit4:1.12.1 > $T/libs
rm -rf $W && mkdir -p $W/r
classes() { unzip -qo "$1" '*.class' 'META-INF/*.kotlin_module' -d $C 2>/dev/null || [ $? = 11 ]; }
res= pkgs=
for f in $(grep -v /kotlin/ $T/libs); do
    case $f in *.jar) classes $f; continue ;; esac
    d=$W/$(basename $f)
    unzip -qo $f -d $d
    [ ! -f $d/classes.jar ] || classes $d/classes.jar
    [ -d $d/res ] || continue
    res="$res -S $d/res" pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
sed -i -e 's|<id name="\([^"]*\)" */>|<item name="\1" type="id"/>|' -e /android:lStar/d $W/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J $W/r -F $T/app.ap_ --extra-packages ${pkgs#:}
rm -r $W/r/lantaro
javac -nowarn -d $C $(find $W/r -name R.java)
