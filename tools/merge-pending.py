"""Resolve a conflicted pending-sources.txt during a merge: keep a file pending only if both sides still
list it, plus the files either side newly put on the list. Run from the worktree root."""
import subprocess
def side(n):
    # a stage exists only when the file itself conflicted
    r = subprocess.run(['git', 'show', f':{n}:pending-sources.txt'], capture_output=True, text=True)
    return set(l.strip() for l in r.stdout.splitlines() if l.strip())
base, ours, theirs = side(1), side(2), side(3)
if not ours:
    raise SystemExit('pending-sources.txt is not in conflict: nothing to do')
res = (ours & theirs) | (ours - base) | (theirs - base)
open('pending-sources.txt', 'w').write(''.join(x + '\n' for x in sorted(res)))
subprocess.run(['git', 'add', 'pending-sources.txt'])
print(f'pending-sources.txt: {len(res)} files (base {len(base)}, ours {len(ours)}, theirs {len(theirs)})')
