#!/usr/bin/env bash
# The Android build steps that Maven has no plugin for here, run by pom.xml at generate-sources:
# unpacks the AARs that maven-dependency-plugin copied (classes beside the app's or the tests'),
# compiles the resources with Debian's aapt (packages aapt, android-framework-res) into
# target/resources.ap_ and the library R classes, writes Robolectric's test_config.properties,
# and makes the stub weather API's certificate, trust store and hosts file.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
LIBRARY_PACKAGES=androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate:com.squareup.picasso

mkdir -p "$T/classes" "$T/test-classes" "$T/aar/x" "$T/assets"
resources=(-S src/main/res)
unpack() { # $1: the AAR, $2: where its classes go
    local dir="$T/aar/x/$(basename "$1" .aar)"
    [ -d "$dir" ] && return 0
    unzip -q -o "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$2"
    return 0
}
for aar in "$T"/aar/main/*.aar; do
    unpack "$aar" "$T/classes"
done
for aar in "$T"/aar/test/*.aar; do
    unpack "$aar" "$T/test-classes"
done
for aar in "$T"/aar/main/*.aar; do
    res="$T/aar/x/$(basename "$aar" .aar)/res"
    [ -d "$res" ] || continue
    # aapt v1 knows no <id name="x"/> in values (aapt2's form).
    find "$res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    resources+=(-S "$res")
done

# The committed R classes of the app and of androidx.fragment stay; the other libraries' are made.
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${resources[@]}" --extra-packages "$LIBRARY_PACKAGES" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
rm -f "$T/generated-sources/r/es/zenvarex/meteocaha/R.java"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/assets
android_custom_package=es.zenvarex.meteocaha
EOF

# The stub weather API (stubs/WeatherApiServer.java) answers for the app's fixed .example hosts.
mkdir -p "$T/stub"
printf '127.0.0.1 localhost\n127.0.0.1 meteo-api.example weather-api.example weather.example webcams.example\n' > "$T/stub/hosts"
if [ ! -f "$T/stub/truststore.p12" ]; then
    keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=meteo-api.example \
        -ext SAN=dns:meteo-api.example,dns:weather-api.example,dns:weather.example,dns:webcams.example \
        -keystore "$T/stub/server.p12" -storetype PKCS12 -storepass meteocaha -keypass meteocaha
    keytool -exportcert -alias stub -keystore "$T/stub/server.p12" -storepass meteocaha -file "$T/stub/stub.crt"
    keytool -importcert -noprompt -alias stub -file "$T/stub/stub.crt" \
        -keystore "$T/stub/truststore.p12" -storetype PKCS12 -storepass meteocaha
fi
