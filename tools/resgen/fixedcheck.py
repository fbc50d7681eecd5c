import re,os,collections,json
SRC='src/main/java'
fixed={}
for d,_,fs in os.walk(SRC):
    if 'R.java' in fs:
        p=os.path.join(d,'R.java'); s=open(p).read()
        s=re.sub(r'/\*.*?\*/','',s,flags=re.S); s=re.sub(r'//[^\n]*','',s)
        pk=re.search(r'package\s+([\w.]+)',s).group(1)
        names=collections.defaultdict(set); t=None
        for m in re.finditer(r'static final class (\w+)|static (?:final )?int(?:\[\])?\s+(\w+)\s*=',s):
            if m.group(1): t=m.group(1)
            else: names[t].add(m.group(2))
        fixed[pk]=names
miss=collections.defaultdict(set)
excl=set(l.strip() for l in open('excluded-sources.txt'))
for d,_,fs in os.walk(SRC):
    for f in fs:
        if not f.endswith(('.java','.kt')) or f=='R.java': continue
        p=os.path.join(d,f); rel=os.path.relpath(p,SRC); s=open(p,errors='replace').read()
        pkm=re.search(r'(?m)^package\s+([\w.]+)',s); pkg=pkm.group(1) if pkm else ''
        imps={m.group(2) or 'R': m.group(1) for m in re.finditer(r'(?m)^import\s+([\w.]+)\.R(?:\s+as\s+(\w+))?;?\s*$',s)}
        for m in re.finditer(r'(?<![\w.])((?:[a-z]\w*\.)+)?(\w*R)\.(\w+)\.(\w+)',s):
            pre,rn,t,n=m.groups()
            if pre: rp=pre[:-1]
            elif rn in imps: rp=imps[rn]
            elif rn=='R': rp=pkg
            else: continue
            if rp in fixed:
                if n not in fixed[rp].get(t,()):
                    miss[(rp,t)].add((n, rel in excl, rel))
for k,v in sorted(miss.items()):
    print(k, len(v), sorted({x[0] for x in v})[:12], sorted({x[2] for x in v})[:3])
