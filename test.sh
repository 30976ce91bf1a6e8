#!/bin/bash
# Builds the app as Gradle would, then runs its test.
set -e
L=target/lib C=node_modules/@capacitor/android/capacitor/src/main
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve "$L/[artifact]-[revision].[ext]"
for a in $L/*.aar; do unzip -qo $a -d ${a%.aar}; done
for r in $L/*/res $C/res src/main/res; do aapt2 compile --dir $r -o target/$((i++)).zip; done
awk '/class/{t=$5}/int/{n=$4;if(t=="style")gsub("_",".",n);print "pt.aldatra.cliente:"t"/"n" = "substr($6,1,10)}' src/main/java/pt/aldatra/cliente/R.java >target/ids
aapt2 link -o target/app.ap_ -I $L/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets \
  target/*.zip --stable-ids target/ids --java target/gen --custom-package com.getcapacitor.android \
  --extra-packages $(grep -oh 'package="[^"]*' $L/*/AndroidManifest.xml | cut -c10- | paste -sd:)
cp=$(echo $L/*.jar $L/*/classes.jar | tr ' ' :)
javac -d target/classes -cp $cp $(find src $C/java target/gen -name '*.java')
java -cp target/classes:src/test/resources:$cp org.junit.runner.JUnitCore pt.aldatra.cliente.MainActivityTest
