#!/usr/bin/env python3
"""Lays out the sources that the build compiles: every .kt/.java file under src/main/java except the
ones listed in pending-sources.txt (one path a line, relative to the project root; # starts a comment),
plus everything under stubs/ (stand-ins for outside code and the bank's server).
They are linked, not copied, into the folder given as the only argument, which is laid anew each build.
Usage: python3 tools/active-sources.py target/active-sources"""
import os, shutil, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.abspath(sys.argv[1])
pending = set()
if os.path.exists(os.path.join(ROOT, 'pending-sources.txt')):
    for line in open(os.path.join(ROOT, 'pending-sources.txt')):
        line = line.split('#')[0].strip()
        if line:
            pending.add(os.path.normpath(line))
shutil.rmtree(out, ignore_errors=True)
count = 0
for base in ('src/main/java', 'stubs'):
    top = os.path.join(ROOT, base)
    for d, _, files in os.walk(top):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            src = os.path.join(d, f)
            rel = os.path.relpath(src, ROOT)
            if rel in pending:
                continue
            dst = os.path.join(out, base.replace('/', '_'), os.path.relpath(src, top))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(src, dst)
            count += 1
print(f'[sources] {count} files compiled, {len(pending)} pending')
