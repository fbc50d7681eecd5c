#!/usr/bin/env python3
"""Print the files the README's 'Files that stay out for good' table names (brace and glob expanded)."""
import re, os, glob, sys
root = sys.argv[1] if len(sys.argv) > 1 else '.'
s = open(os.path.join(root, 'README.md')).read()
s = s[s.index('## Files that stay out for good'):]
m = re.search(r'\n## ', s[5:]); s = s[:m.start() + 5] if m else s
out = set()
def expand(p):
    m = re.search(r'\{([^}]*)\}', p)
    if not m: return [p]
    r = []
    for alt in m.group(1).split(','): r += expand(p[:m.start()] + alt.strip() + p[m.end():])
    return r
for line in s.splitlines():
    if not line.startswith('| `'): continue
    cell = line.split('|')[1]
    for tok in re.findall(r'`([^`]+)`', cell):
        for p in expand(tok):
            if p.startswith('both '): continue
            hits = glob.glob(os.path.join(root, 'src/main/java', p), recursive=True)
            for h in hits: out.add(os.path.relpath(h, os.path.join(root, 'src/main/java')))
    if 'both `GuestBroadcasterView.kt` files' in cell:
        for h in glob.glob(os.path.join(root, 'src/main/java/**/GuestBroadcasterView.kt'), recursive=True):
            out.add(os.path.relpath(h, os.path.join(root, 'src/main/java')))
print('\n'.join(sorted(out)))
