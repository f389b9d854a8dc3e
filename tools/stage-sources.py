#!/usr/bin/env python3
"""Copies the source roots into one staged tree, leaving out what build/excluded-sources.txt lists.
Kotlin's compiler takes whole folders, so the exclusion list is applied here, for both compilers.
Usage: stage-sources.py EXCLUDE_FILE OUT_DIR SRC_ROOT [SRC_ROOT ...]"""
import fnmatch, os, shutil, sys

exclude_file, out, roots = sys.argv[1], sys.argv[2], sys.argv[3:]
patterns = []
for line in open(exclude_file, encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        patterns.append(line)
shutil.rmtree(out, ignore_errors=True)
copied = left = 0
for root in roots:
    for d, _, files in os.walk(root):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            src = os.path.join(d, f)
            rel = os.path.relpath(src, root).replace(os.sep, '/')
            if any(fnmatch.fnmatchcase(rel, p) for p in patterns):
                left += 1
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
            copied += 1
print('stage-sources: %d files staged, %d left out' % (copied, left))
