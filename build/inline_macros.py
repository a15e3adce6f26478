"""Debian's aapt (v1) knows no <macro>: write each macro's value in place of its @macro/ references."""
import glob, re, sys
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
for values in glob.glob(sys.argv[1] + "/*/res/values/values.xml"):
    text = open(values, encoding="utf-8").read()
    found = dict(macro.findall(text))
    if not found:
        continue
    text = macro.sub("", text)
    for res in glob.glob(values.rsplit("/values/", 1)[0] + "/**/*.xml", recursive=True):
        body = text if res == values else open(res, encoding="utf-8").read()
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: found[m.group(1)], body)
        if res == values:
            text = new
        elif new != body:
            open(res, "w", encoding="utf-8").write(new)
    open(values, "w", encoding="utf-8").write(text)
