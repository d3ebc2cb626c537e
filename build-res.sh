#!/usr/bin/env bash
# Stands in for the Android Gradle plugin: unpacks the AARs that Maven copied to target/aar,
# puts their classes on the class paths and links all resources with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
T=target
if [ "$1" = finish ]; then unzip -qo $T/srl-x.jar -d $T/classes -x 'META-INF/*' 2>/dev/null; exit 0; fi
mkdir -p $T/classes $T/test-classes $T/srl $T/generated-sources/r
S=(-S src/main/res); P=com.ixvovex.model
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  case $(basename "$d") in
    monitor|espresso-*) out=$T/test-classes ;;
    refresh-*) out=$T/srl ;;
    *) out=$T/classes ;;
  esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*' 2>/dev/null; done
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  S+=(-S "$d/res"); P+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
jar cf $T/srl.jar -C $T/srl .
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${S[@]}" -A src/main/assets -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$P"
