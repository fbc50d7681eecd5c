#!/usr/bin/env python3
"""Names the linked AARs' res/ already give (target/aars, after a build): gen.py writes none of them."""
import re, os, glob, json
names = set()
for f in glob.glob('target/aars/**/res/**/*.*', recursive=True):
    d = os.path.basename(os.path.dirname(f)); t = d.split('-')[0]
    if t == 'values':
        s = open(f, errors='replace').read()
        for m in re.finditer(r'<(string|color|dimen|integer|bool|style|attr|declare-styleable|plurals|array|string-array|integer-array|item)\b([^>]*)>', s):
            n = re.search(r'\bname="([^"]+)"', m.group(2))
            if not n: continue
            tag, nm = m.group(1), n.group(1)
            if tag == 'item':
                tt = re.search(r'type="(\w+)"', m.group(2))
                if not tt: continue
                tag = tt.group(1)
            tag = {'declare-styleable': 'styleable', 'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
            if not nm.startswith('android:'):
                names.add((tag, nm.replace('.', '_')))
    else:
        names.add((t, os.path.basename(f).split('.')[0]))
json.dump(sorted(names), open('target/resgen/lib.json', 'w'))
print(len(names))
