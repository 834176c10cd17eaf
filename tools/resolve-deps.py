# Maintenance helper (not part of the build): flattens the app's library roots (tools/deps-roots.txt,
# g:a:v:type a line) into the full dependency closure the way Gradle would pick it (highest version
# per group:artifact, POM compile+runtime deps), and prints the <dependency> lines for pom.xml.
# Usage: python3 tools/resolve-deps.py tools/deps-roots.txt > deps.xml   (fetches missing POMs with mvn)
# Gradle-like closure: highest version per groupId:artifactId, from POMs (compile+runtime, non-optional)
import re, os, subprocess, sys
import xml.etree.ElementTree as ET
R=os.path.expanduser("~/.m2/repository")
NS="{http://maven.apache.org/POM/4.0.0}"
def vkey(v):
    return [(0,int(x)) if x.isdigit() else (-1,x) for x in re.split(r'[.\-]',v)]
def pom(g,a,v):
    if (g,a,v) in MISSING: return None
    p=f"{R}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
    if not os.path.exists(p):
        subprocess.run(["mvn","-q","dependency:get",f"-Dartifact={g}:{a}:{v}:pom","-Dtransitive=false"],stdout=subprocess.DEVNULL,cwd="/tmp")
    if not os.path.exists(p):
        print(f"MISSING POM {g}:{a}:{v}",file=sys.stderr); MISSING.add((g,a,v)); return None
    t=ET.parse(p).getroot()
    return t
def txt(e,tag):
    x=e.find(NS+tag); return x.text.strip() if x is not None and x.text else None
props_cache={}
def info(g,a,v):
    t=pom(g,a,v)
    if t is None: return "MISSING",[]
    pk=txt(t,"packaging") or "jar"
    props={"project.version":v,"version":v,"project.groupId":g}
    pr=t.find(NS+"properties")
    if pr is not None:
        for c in pr: props[c.tag.replace(NS,"")]=(c.text or "").strip()
    par=t.find(NS+"parent")
    if par is not None:
        props.setdefault("project.parent.version",txt(par,"version"))
    deps=[]
    ds=t.find(NS+"dependencies")
    if ds is not None:
        for d in ds.findall(NS+"dependency"):
            sc=txt(d,"scope") or "compile"
            if sc not in ("compile","runtime"): continue
            if (txt(d,"optional") or "false")=="true": continue
            dg,da,dv=txt(d,"groupId"),txt(d,"artifactId"),txt(d,"version")
            if dv is None: print("WARN no version",g,a,v,"->",dg,da,file=sys.stderr); continue
            dv=re.sub(r"\$\{([^}]+)\}",lambda m:props.get(m.group(1),m.group(0)),dv)
            dv=dv.strip("[]()").split(",")[0]
            deps.append((dg,da,dv))
    return pk,deps
sel={}
MISSING=set()
for l in open(sys.argv[1]).read().split():
    g,a,v=l.split(":")[:3]; sel[(g,a)]=v
changed=True
while changed:
    changed=False
    for (g,a),v in list(sel.items()):
        for dg,da,dv in info(g,a,v)[1]:
            if (dg,da) not in sel or vkey(dv)>vkey(sel[(dg,da)]):
                print(f"  {g}:{a}:{v} -> {dg}:{da}:{dv}",file=sys.stderr)
                sel[(dg,da)]=dv; changed=True
# print the pom's <dependency> block: every artifact of the closure, transitives cut off
for (g,a),v in sorted(sel.items()):
    pk,_=info(g,a,v)
    if pk in ("pom","MISSING") or a=="kotlin-stdlib-common":
        print(f"    <!-- skipped {g}:{a}:{v} ({pk}) -->"); continue
    typ="<type>aar</type>" if pk=="aar" else ""
    print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}"
          "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
