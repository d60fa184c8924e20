#!/bin/bash
# Build step (run by the pom in generate-sources): unpacks the AARs, makes R and the resources
# apk with Debian's aapt, the stand-in's TLS key and trust stores, and Robolectric's test config.
set -euo pipefail
T=target
mkdir -p $T/classes $T/test-classes
unpack() { # <aar dir> <classes dir>
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="${a%.aar}"
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"; fi
    [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -d "$2" -x "META-INF/*" 2>/dev/null || [ $? = 11 ]; }
  done
  return 0
}
unpack $T/aar $T/classes
unpack $T/aar-test $T/test-classes

res=(); pkgs=()
for d in $T/aar/*/; do  # an R for every AAR's package, as their classes name their own R
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
  fi
done
gen=$T/generated-sources/r
rm -rf $gen; mkdir -p $gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $gen -F $T/resources.ap_
# the first commit's Manifest.java stays; keep only the R files from aapt's output
find $gen -name Manifest.java -delete

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.fenbenor.yihoufuwu
PROPS

# the API stand-in's certificate, for every host it answers (stubs/server/hosts), and a trust store
tls=$T/stub-tls
if [ ! -f $tls/trust.p12 ] || [ stubs/server/hosts -nt $tls/trust.p12 ]; then
  rm -rf $tls; mkdir -p $tls
  san=$(awk '!/^#/ && NF>1 {for (i=2;i<=NF;i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' stubs/server/hosts)
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
    -ext "SAN=$san" -storetype PKCS12 -keystore $tls/server.p12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias stub -keystore $tls/server.p12 -storepass changeit -file $tls/stub.cer >/dev/null 2>&1
  keytool -importcert -noprompt -alias stub -file $tls/stub.cer -storetype PKCS12 \
    -keystore $tls/trust.p12 -storepass changeit >/dev/null 2>&1
fi
