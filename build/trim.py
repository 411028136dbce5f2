#!/usr/bin/env python3
"""Developer tool: runs `mvn compile` and adds every file that fails to build/excluded.txt, until the build passes.
Usage: python3 build/trim.py [max_rounds]"""
import re, subprocess, sys

EXCL = 'build/excluded.txt'
pat = re.compile(r'(?:file://)?/[^\s:]*/target/src-build/([^\s:\[]+\.(?:kt|java))')
rounds = int(sys.argv[1]) if len(sys.argv) > 1 else 50
for i in range(rounds):
    out = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True).stdout
    bad = set()
    for line in out.splitlines():
        if line.startswith('[ERROR]') or line.startswith('e: '):
            m = pat.search(line)
            if m:
                bad.add(m.group(1))
    if 'BUILD FAILURE' not in out and '[ERROR]' not in out:
        print('round', i, 'build passes')
        break
    if not bad:
        print(out[-3000:])
        sys.exit(1)
    with open(EXCL, 'a') as f:
        for b in sorted(bad):
            f.write(b + '\n')
    print('round', i, 'excluded', len(bad), flush=True)
