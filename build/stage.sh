#!/bin/bash
# Staging check: compiles given files TOGETHER WITH ALL project sources visible (excluded ones too), so that errors
# inside the given files show even while their users/dependencies are still excluded.
# Usage (from your worktree root, after one `mvn -B -o -q compile` so target/classes holds the AAR classes):
#   bash build/stage.sh path/to/A.java path/to/B.kt ...      (paths relative to the worktree root)
# Java files: javac over ALL Java sources (src/main/java less *.2.* + stubs), errors printed only for the given files.
# Kotlin files: kotlinc over the given .kt files with all Java sources visible; "Unresolved reference" to a class that
#   another excluded .kt file declares is noise unless you add that .kt file to the list.
set -u
W=$(pwd); T=/tmp/stage-$(basename $W); mkdir -p $T
[ -f $T/cp.txt ] || mvn -B -o -q dependency:build-classpath -Dmdep.outputFile=$T/cp.txt >/dev/null 2>&1
CP="$(cat $T/cp.txt):$W/target/classes"
JF=(); KF=()
for f in "$@"; do case $f in *.java) JF+=("$f");; *.kt) KF+=("$f");; esac; done
if [ ${#JF[@]} -gt 0 ]; then
  find src/main/java stubs -name '*.java' ! -name '*.2.java' > $T/all.txt
  rm -rf $T/jout; javac -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -d $T/jout -cp "$CP" @$T/all.txt > $T/javac.txt 2>&1
  python3 - "$T/javac.txt" "${JF[@]}" <<'PY'
import sys,re
want=set(sys.argv[2:]); out=[]; keep=False; n=0
for l in open(sys.argv[1]):
    m=re.match(r'(\S+\.java):\d+: error:',l)
    if m: keep=m.group(1) in want; n+=keep
    elif re.match(r'\S+\.java:\d+: warning:',l) or re.match(r'\d+ errors?',l): keep=False
    if keep: out.append(l)
sys.stdout.write(''.join(out)); print(f'== {n} javac errors in the given Java files')
PY
fi
if [ ${#KF[@]} -gt 0 ]; then
  R=~/.m2/repository; K=$R/org/jetbrains/kotlin
  KCP=$K/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar:$K/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar:$K/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar:$K/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$K/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar:$R/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$R/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$R/org/jetbrains/annotations/17.0.0/annotations-17.0.0.jar
  rm -rf $T/kout; java -Xmx3g -cp $KCP org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect -jvm-target 17 \
    -Xplugin=$K/kotlin-serialization-compiler-plugin-embeddable/2.2.21/kotlin-serialization-compiler-plugin-embeddable-2.2.21.jar \
    -cp "$CP" -d $T/kout "${KF[@]}" src/main/java stubs 2>&1 | grep -E '^(error|.*\.kt:[0-9]+:[0-9]+: error)' > $T/kotlinc.txt
  python3 - "$T/kotlinc.txt" "${KF[@]}" <<'PY'
import sys
want=sys.argv[2:]; n=0
for l in open(sys.argv[1]):
    if any(w in l for w in want): print(l.rstrip()); n+=1
print(f'== {n} kotlinc errors in the given Kotlin files')
PY
fi
