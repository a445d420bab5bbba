/*
 * Runs one fixed, branch-free sequence of bitwise steps over the fields of a CipherState that this
 * object holds by reference, and overwrites those fields in place. Each step either combines two
 * fields with AND, OR, XOR or AND-NOT, or takes a NOT, so every bit position of a field is
 * computed independently of its neighbours. Fields serve both as long-lived values and as scratch,
 * so the meaning of a name changes from step to step, and the order of the steps is part of the
 * result. Some fields, such as A, H, e and bK, are only read here. Many others hold what one call
 * leaves behind for the next call to read.
 */
package unnamed;

/**
 * Holds no data besides the reference to the state. Two instances built on the same CipherState
 * therefore update the same fields, and each call of process continues from whatever the previous
 * call, through either instance, left behind.
 */
final class BitsliceCipher implements BlockTransform {

    /**
     * Assigned only in the constructor. Every read and write in process goes through this
     * reference, so the caller's CipherState object is itself changed rather than a copy of it.
     */
    private CipherState st;

    /**
     * Private, so code outside this class can create an instance only through the two-argument
     * constructor, which leads here and keeps the field assignment in one place.
     */
    private BitsliceCipher (CipherState st) {
        this.st = st;
    }

    /**
     * Construction entry point for the package. It passes the state straight to the private
     * constructor, so the resulting object shares, and later mutates, the given CipherState.
     */
    BitsliceCipher (CipherState st, byte unused) {
        this(st);
    }

    // One bitsliced round over the shared state; the byte arrays are not read or written here.
    @Override
    public final void process (byte[] input, byte[] output) {
                        // Builds b as ((A AND ao) XOR bJ OR Q) AND NOT bu. Trace of one bit: A=1
                        // and ao=0 give 0; XOR with bJ=1 gives 1; OR with Q keeps 1; with bu=0 the
                        // bit stays 1, and with bu=1 it becomes 0. Every input here is the value
                        // found in the state at entry.
                        st.b = st.A & st.ao;
                        st.b = st.bJ ^ st.b;
                        st.b = st.b | st.Q;
                        st.b = st.b & ~st.bu;
                        // cv is folded into bO by XOR, and the new bO is then folded into b. b
                        // therefore carries both the masked value from the previous four steps and
                        // the updated bO.
                        st.cv = st.A & ~st.e;
                        st.cv = st.Y ^ st.cv;
                        st.bO = st.cv ^ st.bO;
                        st.b = st.bO ^ st.b;
                        // cz uses its own entry value as the AND-NOT mask, then passes through bI
                        // into cs. bI is overwritten right after cs consumes it, so moving that
                        // reassignment earlier would feed a different value into cs.
                        st.cz = st.A & ~st.cz;
                        st.cz = st.cC ^ st.cz;
                        st.bI = st.cz ^ st.bI;
                        st.cs = st.bI ^ st.cs;
                        st.bI = st.A & ~st.e;
                        st.bI = st.ao ^ st.bI;
                        st.aW = st.bI ^ st.aW;
                        st.bS = st.aW ^ st.bS;
                        // aW is scratch here. Its XOR lands in S, and S in turn is XORed into am,
                        // which the I-masked step further down reads.
                        st.aW = st.A & ~st.Y;
                        st.S = st.aW ^ st.S;
                        st.am = st.S ^ st.am;
                        // bJ is chained through two masks. First comes A AND bJ XOR cy, which is
                        // also folded into cm; then comes Q AND that result XOR at. The final bJ
                        // is read much later as the mask in the step that updates v.
                        st.bJ = st.A & st.bJ;
                        st.bJ = st.cy ^ st.bJ;
                        st.cm = st.bJ ^ st.cm;
                        st.bJ = st.Q & st.bJ;
                        st.bJ = st.at ^ st.bJ;
                        st.cE = st.cE ^ st.A;
                        st.cE = st.Q & ~st.cE;
                        st.cE = st.bx ^ st.cE;
                        st.cE = st.bu | st.cE;
                        st.cE = st.cm ^ st.cE;
                        // This XOR chain leaves f equal to the XOR of the entry values of f, bs,
                        // by, aX and aE. The intermediate by, aX and aE are overwritten within the
                        // next few steps, so their only lasting effect is on f. For a bit where
                        // bs, by and aX are 1 and aE and f are 0, f becomes 1.
                        st.by = st.bs ^ st.by;
                        st.aX = st.by ^ st.aX;
                        st.aE = st.aX ^ st.aE;
                        st.f = st.aE ^ st.f;
                        // Because aE starts as v OR f, by equals f AND NOT v: for v=1 the OR is 1
                        // and the mask clears it, and for v=0 the result is f. aE ends as f XOR
                        // ((v OR f) AND NOT L).
                        st.aE = st.v | st.f;
                        st.aX = st.L | st.aE;
                        st.by = st.aE & ~st.v;
                        st.aE = st.aE & ~st.L;
                        st.aE = st.f ^ st.aE;
                        // bs now holds f AND v. It feeds cm, by, bx, at and cy before it is
                        // reassigned from bY, so all of those uses must come before that
                        // reassignment.
                        st.bs = st.f & st.v;
                        st.cm = st.L | st.bs;
                        st.cm = st.by ^ st.cm;
                        st.cj = st.cm ^ st.cj;
                        // (L OR bs) XOR bs reduces to L AND NOT bs. With bs=1 both operands are 1
                        // and give 0; with bs=0 the result is L.
                        st.by = st.L | st.bs;
                        st.by = st.bs ^ st.by;
                        st.bx = st.bs & ~st.L;
                        st.at = st.L | st.bs;
                        st.at = st.D & st.at;
                        // bs XOR (bs AND NOT L) equals bs AND L, so cy ends as D AND NOT (bs AND
                        // L). Example: D=1, bs=1 and L=1 give 0; with L=0 the result is 1.
                        st.cy = st.bs & ~st.L;
                        st.cy = st.bs ^ st.cy;
                        st.cy = st.D & ~st.cy;
                        // bs takes a new value, bY AND NOT f. The following steps derive X, S, aW,
                        // bI, ao, C, cz and cC from it together with H and br.
                        st.bs = st.bY & ~st.f;
                        st.X = st.bs ^ st.X;
                        st.X = st.br | st.X;
                        st.S = st.H & ~st.bs;
                        st.S = st.bs ^ st.S;
                        st.S = st.S & ~st.br;
                        // aW is recomputed with the same expression two steps later, because this
                        // copy is changed before X reads it. The second copy survives until it is
                        // combined with aN further down.
                        st.aW = st.H & ~st.bs;
                        st.aW = st.f ^ st.aW;
                        st.X = st.aW ^ st.X;
                        st.aW = st.H & ~st.bs;
                        // With bs equal to bY AND NOT f, f OR bs is the same as f OR bY. bI then
                        // feeds ao, C and cz before it is narrowed to bs XOR (H AND bI).
                        st.bI = st.f | st.bs;
                        st.ao = st.bI & ~st.br;
                        st.C = st.bI ^ st.C;
                        st.cz = st.bI ^ st.H;
                        st.bI = st.H & st.bI;
                        st.bI = st.bs ^ st.bI;
                        st.cC = st.bI & ~st.br;
                        st.bO = st.H & ~st.f;
                        st.cv = st.br | st.bO;
                        st.cv = st.cz ^ st.cv;
                        st.cv = st.Z | st.cv;
                        // cz = f XOR v is shared by the aa, ck, aX and by computations below. It
                        // is replaced only after bx has read it, so all of those computations see
                        // the same value.
                        st.cz = st.f ^ st.v;
                        st.aa = st.cz & ~st.L;
                        st.aa = st.f ^ st.aa;
                        st.ck = st.D & ~st.cz;
                        st.ck = st.aE ^ st.ck;
                        st.ck = st.aG & ~st.ck;
                        st.aX = st.cz ^ st.aX;
                        st.aX = st.D & ~st.aX;
                        st.aX = st.aa ^ st.aX;
                        // aa is rebuilt from cz with v in place of f, because the previous aa has
                        // already been consumed into aX.
                        st.aa = st.cz & ~st.L;
                        st.aa = st.v ^ st.aa;
                        st.aE = st.D & ~st.aa;
                        st.aE = st.f ^ st.aE;
                        st.aE = st.aG & st.aE;
                        st.aE = st.cj ^ st.aE;
                        st.aa = st.D & ~st.aa;
                        st.aa = st.by ^ st.aa;
                        st.aa = st.aG & ~st.aa;
                        st.by = st.D & ~st.cz;
                        st.by = st.cm ^ st.by;
                        st.by = st.aG & st.by;
                        st.by = st.aX ^ st.by;
                        // aX reads by before the next step narrows by to by AND br. Swapping these
                        // two steps would change aX.
                        st.aX = st.br | st.by;
                        st.by = st.by & st.br;
                        st.bx = st.cz ^ st.bx;
                        st.cy = st.bx ^ st.cy;
                        st.ck = st.cy ^ st.ck;
                        // ck is split by br. The OR branch goes to be through cy, and the AND
                        // branch goes to ci. cy is then set to aP XOR be, a value read much later
                        // when cg is updated just before cc.
                        st.cy = st.br | st.ck;
                        st.cy = st.aE ^ st.cy;
                        st.be = st.cy ^ st.be;
                        st.cy = st.aP ^ st.be;
                        st.ck = st.br & st.ck;
                        st.ck = st.aE ^ st.ck;
                        st.ci = st.ck ^ st.ci;
                        // The bp, bB, g, cr and ag written in this group are not read again later
                        // in this call. Each of them is read at the start of this group before it
                        // is written, so on the next call those steps see what this call left,
                        // unless something else changes the state in between.
                        st.bp = st.ci & st.bp;
                        st.bp = st.bB ^ st.bp;
                        st.P = st.bp ^ st.P;
                        st.bp = st.ci ^ st.M;
                        st.bB = st.M & st.ci;
                        st.g = st.ci & ~st.g;
                        st.g = st.cr ^ st.g;
                        st.aG = st.g ^ st.aG;
                        st.g = st.M & ~st.ci;
                        st.cr = st.M & ~st.ci;
                        st.ag = st.ci & ~st.ag;
                        st.ag = st.cq ^ st.ag;
                        st.F = st.ag ^ st.F;
                        st.ag = st.M & st.ci;
                        // aF ends as ((aF AND NOT ci) XOR cq) XOR bY, using the entry value of cq.
                        // cq is replaced only later, after h and L have been updated.
                        st.aF = st.aF & ~st.ci;
                        st.aF = st.cq ^ st.aF;
                        st.aF = st.aF ^ st.bY;
                        st.at = st.bx ^ st.at;
                        st.aa = st.at ^ st.aa;
                        st.aX = st.aa ^ st.aX;
                        st.I = st.aX ^ st.I;
                        st.bS = st.I & st.bS;
                        st.bS = st.aq ^ st.bS;
                        st.cf = st.bS ^ st.cf;
                        st.cs = st.I & st.cs;
                        st.cs = st.cE ^ st.cs;
                        st.h = st.cs ^ st.h;
                        st.am = st.I & ~st.am;
                        st.am = st.aw ^ st.am;
                        st.V = st.am ^ st.V;
                        // Four fields get the same V AND F here because each is then changed
                        // independently by a different N-based step below. Sharing one field would
                        // make those later steps overwrite each other.
                        st.am = st.V & st.F;
                        st.aw = st.V & st.F;
                        st.cs = st.V & st.F;
                        st.cE = st.V & st.F;
                        // v is updated with b XOR (I AND NOT bJ), then bJ is reset to aG OR v. The
                        // new bJ is read again near the end, when bk is XORed into it.
                        st.bJ = st.I & ~st.bJ;
                        st.bJ = st.b ^ st.bJ;
                        st.v = st.bJ ^ st.v;
                        st.bJ = st.aG | st.v;
                        // bT absorbs aa XOR by. Every step in the following group uses bT as a
                        // mask, mostly in the form bT AND x or bT AND NOT x, XORed with another
                        // field and often followed by OR c or AND NOT c.
                        st.by = st.aa ^ st.by;
                        st.bT = st.by ^ st.bT;
                        st.bk = st.bk & st.bT;
                        st.bk = st.cp ^ st.bk;
                        st.ai = st.ai & st.bT;
                        st.ai = st.aT ^ st.ai;
                        st.ai = st.ai & ~st.c;
                        st.ai = st.bk ^ st.ai;
                        st.bk = st.bT & ~st.aD;
                        st.bk = st.ct ^ st.bk;
                        st.bk = st.bk | st.c;
                        st.ct = st.bT & ~st.bM;
                        st.ct = st.t ^ st.ct;
                        st.ct = st.ct | st.c;
                        st.aQ = st.bT & ~st.aQ;
                        st.aQ = st.bM ^ st.aQ;
                        st.aQ = st.c & st.aQ;
                        st.ae = st.ae & st.bT;
                        st.ae = st.O ^ st.ae;
                        st.cp = st.bT | st.cp;
                        st.cp = st.aD ^ st.cp;
                        st.bk = st.cp ^ st.bk;
                        st.aQ = st.cp ^ st.aQ;
                        // aY XOR bT is combined into ct, and ct is later read as the mask in bF
                        // AND NOT ct.
                        st.aY = st.aY ^ st.bT;
                        st.ct = st.aY ^ st.ct;
                        st.cl = st.bT & st.cl;
                        st.cl = st.aT ^ st.cl;
                        st.cl = st.cl | st.c;
                        st.cl = st.ae ^ st.cl;
                        // t is read here before it is XORed with bT below. This step therefore
                        // sees the entry value of t, while the later aT computation sees the
                        // updated one.
                        st.ae = st.t & ~st.bT;
                        st.ae = st.c | st.ae;
                        st.aT = st.bT & ~st.aT;
                        st.aT = st.aR ^ st.aT;
                        st.ae = st.aT ^ st.ae;
                        st.aT = st.bT & ~st.y;
                        st.aT = st.au ^ st.aT;
                        st.aT = st.aT & ~st.c;
                        st.t = st.t ^ st.bT;
                        st.aT = st.t ^ st.aT;
                        st.bG = st.bT & ~st.bG;
                        st.bG = st.cc ^ st.bG;
                        st.bG = st.c | st.bG;
                        st.cB = st.bT & st.cB;
                        st.cB = st.cD ^ st.cB;
                        st.bG = st.cB ^ st.bG;
                        // cB and cD start from the same H AND NOT f. cD is reduced at once, while
                        // cB waits until it is XORed with aN.
                        st.cB = st.H & ~st.f;
                        st.cD = st.H & ~st.f;
                        st.cD = st.bs ^ st.cD;
                        st.cD = st.cD & ~st.br;
                        // cc is first bY OR f and feeds t, au and bs. It is then replaced by bY
                        // AND f, which survives until it is XORed with H AND aN.
                        st.cc = st.bY | st.f;
                        st.t = st.H & ~st.cc;
                        st.au = st.H & ~st.cc;
                        st.au = st.bs ^ st.au;
                        st.bs = st.H & ~st.cc;
                        st.bs = st.cc ^ st.bs;
                        st.cc = st.bY & st.f;
                        // aR is f AND NOT bY, so bO = f AND NOT aR equals f AND bY, the same value
                        // cc holds at this point. Example: f=1 and bY=0 give aR=1 and bO=0; f=1
                        // and bY=1 give aR=0 and bO=1.
                        st.aR = st.f & ~st.bY;
                        st.cD = st.aR ^ st.cD;
                        st.cD = st.Z | st.cD;
                        st.cD = st.X ^ st.cD;
                        st.X = st.H & ~st.aR;
                        st.X = st.aR ^ st.X;
                        st.X = st.br & ~st.X;
                        st.X = st.bO ^ st.X;
                        st.X = st.Z | st.X;
                        st.bO = st.f & ~st.aR;
                        st.aY = st.br | st.bO;
                        st.aN = st.bO ^ st.aN;
                        st.cv = st.aN ^ st.cv;
                        // (H AND aR) XOR aR equals aR AND NOT H. This aN feeds cp, ao, bO and aY
                        // before aN is reset to bY XOR f.
                        st.aN = st.H & st.aR;
                        st.aN = st.aR ^ st.aN;
                        st.cp = st.aN & st.br;
                        st.cp = st.bO ^ st.cp;
                        st.cp = st.Z | st.cp;
                        st.ao = st.aN ^ st.ao;
                        st.ao = st.Z | st.ao;
                        st.bO = st.br | st.aN;
                        st.bO = st.bI ^ st.bO;
                        st.cp = st.bO ^ st.cp;
                        st.aY = st.aN ^ st.aY;
                        st.aY = st.aY & ~st.Z;
                        st.aN = st.bY ^ st.f;
                        st.aW = st.aN ^ st.aW;
                        st.aW = st.aW & ~st.br;
                        st.aW = st.bs ^ st.aW;
                        st.aY = st.aW ^ st.aY;
                        st.aY = st.bt & ~st.aY;
                        st.aY = st.cp ^ st.aY;
                        st.bF = st.aY ^ st.bF;
                        st.aY = st.A & st.bF;
                        st.aY = st.aY & ~st.I;
                        st.aY = st.bb | st.aY;
                        // cp = k XOR bF is kept for aW, bs, aa and bG, so it must not be
                        // reassigned before those reads.
                        st.cp = st.k ^ st.bF;
                        st.aW = st.A & st.cp;
                        st.bs = st.cp ^ st.A;
                        st.bO = st.k & ~st.bF;
                        st.bI = st.A & st.bO;
                        st.bI = st.k ^ st.bI;
                        st.aD = st.bI | st.I;
                        st.aD = st.k ^ st.aD;
                        st.aD = st.bb | st.aD;
                        // bM = A AND bO is used twice: I AND NOT bM XOR k gives by, and the same
                        // mask XOR cp gives aa. Only after both is bM itself reduced.
                        st.bM = st.A & st.bO;
                        st.by = st.I & ~st.bM;
                        st.by = st.k ^ st.by;
                        st.aa = st.I & ~st.bM;
                        st.aa = st.cp ^ st.aa;
                        st.bM = st.I & st.bM;
                        st.bM = st.A ^ st.bM;
                        st.bM = st.bM & ~st.bb;
                        st.bM = st.aa ^ st.bM;
                        st.aa = st.A & ~st.bO;
                        st.aa = st.bF ^ st.aa;
                        st.b = st.A & ~st.bF;
                        st.b = st.bF ^ st.b;
                        st.bS = st.b & ~st.I;
                        st.bS = st.A ^ st.bS;
                        st.bS = st.bb | st.bS;
                        st.b = st.b & ~st.I;
                        // L absorbs ct, and everything after this reads the new L. From h and L:
                        // aQ = h AND L, aq and aX both equal L AND NOT h, and bx and cq both equal
                        // h AND NOT L, since (h OR L) AND NOT L drops the L bits. The duplicate
                        // values diverge later.
                        st.ct = st.bF & ~st.ct;
                        st.ct = st.aQ ^ st.ct;
                        st.L = st.ct ^ st.L;
                        st.ct = st.h ^ st.L;
                        st.aQ = st.h & st.L;
                        st.aq = st.L & ~st.aQ;
                        st.aX = st.L & ~st.h;
                        st.at = st.h | st.L;
                        st.bx = st.at & ~st.L;
                        st.cq = st.h & ~st.L;
                        // aL absorbs cl. The updated aL becomes a mask in the N and V group and
                        // again when bl is handled near the end.
                        st.cl = st.bF & ~st.cl;
                        st.cl = st.bk ^ st.cl;
                        st.aL = st.cl ^ st.aL;
                        st.cl = st.bF & st.k;
                        st.cl = st.A & st.cl;
                        st.cl = st.bO ^ st.cl;
                        st.cl = st.I & st.cl;
                        // bk = k OR bF, and bO = bk XOR A replaces the earlier bO only after all
                        // of its reads above.
                        st.bk = st.k | st.bF;
                        st.ck = st.A & ~st.bk;
                        st.ck = st.bO ^ st.ck;
                        st.ck = st.ck & ~st.I;
                        st.bO = st.bk ^ st.A;
                        st.cl = st.bO ^ st.cl;
                        st.aD = st.cl ^ st.aD;
                        st.aW = st.bk ^ st.aW;
                        st.aW = st.aW | st.I;
                        st.aW = st.bI ^ st.aW;
                        // ap absorbs (bF AND NOT ai) XOR bG, using the ai and bG from the bT
                        // group. Both are reassigned right after, so this step must come first.
                        st.ai = st.bF & ~st.ai;
                        st.ai = st.bG ^ st.ai;
                        st.ap = st.ai ^ st.ap;
                        st.ai = st.A & ~st.bF;
                        st.ai = st.I & ~st.ai;
                        st.bG = st.A & st.bF;
                        st.bG = st.cp ^ st.bG;
                        st.bG = st.bG | st.I;
                        st.bG = st.k ^ st.bG;
                        st.bG = st.bG & ~st.bb;
                        st.bG = st.aW ^ st.bG;
                        // bG is finished as aD XOR (c AND NOT bG) and folded into bE. bE later
                        // masks many steps around l, P and bi.
                        st.bG = st.c & ~st.bG;
                        st.bG = st.aD ^ st.bG;
                        st.bE = st.bG ^ st.bE;
                        st.aT = st.bF & ~st.aT;
                        st.aT = st.ae ^ st.aT;
                        st.p = st.aT ^ st.p;
                        // With aT = bF AND NOT k, the expression bF AND NOT aT equals bF AND k. A
                        // bit set in both bF and k keeps aT at 0 and so survives the mask.
                        st.aT = st.bF & ~st.k;
                        st.ae = st.bF & ~st.aT;
                        st.ae = st.I & ~st.ae;
                        st.ae = st.bb | st.ae;
                        st.ae = st.by ^ st.ae;
                        st.ae = st.c & ~st.ae;
                        // b collects aT, bb, ck, c and bM and is XORed into N. b is then reused as
                        // N AND F.
                        st.b = st.aT ^ st.b;
                        st.b = st.bb | st.b;
                        st.b = st.ck ^ st.b;
                        st.b = st.c & st.b;
                        st.b = st.bM ^ st.b;
                        st.N = st.b ^ st.N;
                        st.b = st.N & st.F;
                        st.bM = st.V & st.b;
                        st.bM = st.N ^ st.bM;
                        st.bM = st.aL & ~st.bM;
                        st.ck = st.V & st.b;
                        st.by = st.V & ~st.N;
                        st.by = st.F ^ st.by;
                        st.by = st.by | st.aL;
                        st.bG = st.N & st.h;
                        st.aD = st.h & ~st.bG;
                        // From here the steps mix N, F, V, h and p and mostly finish with aL as a
                        // mask, either AND NOT aL or OR aL. They produce the inputs that the later
                        // al and ad groups update.
                        st.cE = st.N ^ st.cE;
                        st.aW = st.V & ~st.N;
                        st.cp = st.N & ~st.h;
                        st.cl = st.F ^ st.N;
                        st.bO = st.V & ~st.cl;
                        st.bO = st.F ^ st.bO;
                        st.bO = st.aL & st.bO;
                        st.bO = st.N ^ st.bO;
                        st.aE = st.V & ~st.cl;
                        st.aE = st.b ^ st.aE;
                        st.aE = st.aE & ~st.aL;
                        st.cz = st.V & st.cl;
                        st.cm = st.V & st.cl;
                        st.aw = st.cl ^ st.aw;
                        st.aw = st.aw & ~st.aL;
                        st.cj = st.V & ~st.cl;
                        st.cu = st.N & st.p;
                        st.cA = st.F | st.N;
                        st.aW = st.cA ^ st.aW;
                        st.bh = st.aW | st.aL;
                        st.bh = st.cm ^ st.bh;
                        st.bM = st.aW ^ st.bM;
                        st.cA = st.V & ~st.cA;
                        st.cA = st.b ^ st.cA;
                        st.aw = st.cA ^ st.aw;
                        st.cA = st.aL & st.cA;
                        st.b = st.h & ~st.N;
                        st.aW = st.F & ~st.N;
                        st.cz = st.aW ^ st.cz;
                        st.by = st.cz ^ st.by;
                        st.cz = st.aW | st.aL;
                        st.cw = st.V & ~st.aW;
                        st.cs = st.aW ^ st.cs;
                        st.aV = st.cs & ~st.aL;
                        st.aV = st.cE ^ st.aV;
                        st.cs = st.cs & ~st.aL;
                        st.cs = st.F ^ st.cs;
                        st.aW = st.aW | st.N;
                        st.ch = st.V & st.aW;
                        st.ch = st.ch & ~st.aL;
                        st.cj = st.aW ^ st.cj;
                        st.cj = st.aL & st.cj;
                        st.cj = st.cm ^ st.cj;
                        st.cm = st.V & st.aW;
                        st.cm = st.aW ^ st.cm;
                        st.cm = st.cm & ~st.aL;
                        st.cm = st.cE ^ st.cm;
                        // cE = N OR h gives aW = N AND NOT h once the h bits are cleared.
                        st.cE = st.N | st.h;
                        st.aW = st.cE & ~st.h;
                        st.bj = st.p | st.aW;
                        st.bZ = st.N & ~st.F;
                        st.ck = st.bZ ^ st.ck;
                        st.cA = st.ck ^ st.cA;
                        st.ck = st.ck & ~st.aL;
                        st.ck = st.N ^ st.ck;
                        st.cw = st.bZ ^ st.cw;
                        st.cz = st.cw ^ st.cz;
                        st.cw = st.V & st.bZ;
                        st.cw = st.cl ^ st.cw;
                        st.ch = st.cw ^ st.ch;
                        st.am = st.bZ ^ st.am;
                        st.cw = st.am & ~st.aL;
                        st.cw = st.bZ ^ st.cw;
                        st.am = st.am & ~st.aL;
                        st.am = st.V ^ st.am;
                        st.bZ = st.N ^ st.h;
                        // The ai, ae, bS and aY here reuse fields from the bF group. ae ends up
                        // XORed with H, and T absorbs the final bS.
                        st.cl = st.A & st.aT;
                        st.ai = st.cl ^ st.ai;
                        st.ai = st.ai & ~st.bb;
                        st.cl = st.I & ~st.aT;
                        st.cl = st.bs ^ st.cl;
                        st.ai = st.cl ^ st.ai;
                        st.ae = st.ai ^ st.ae;
                        st.ae = st.ae ^ st.H;
                        st.aT = st.A & ~st.aT;
                        st.aT = st.bk ^ st.aT;
                        st.bk = st.I & ~st.aT;
                        st.bk = st.aa ^ st.bk;
                        st.bS = st.bk ^ st.bS;
                        st.bS = st.c & ~st.bS;
                        st.aT = st.I & st.aT;
                        st.aT = st.bI ^ st.aT;
                        st.aY = st.aT ^ st.aY;
                        st.bS = st.aY ^ st.bS;
                        // bS and aY are both set to h AND T because each is changed separately in
                        // the D group near the end.
                        st.T = st.bS ^ st.T;
                        st.bS = st.h & st.T;
                        st.aY = st.h & st.T;
                        st.bx = st.T & ~st.bx;
                        // t and cB each absorb aN, feeding cC and S. X and S build up and are
                        // finally XORed into u, which, together with e, K, bK and m, drives the
                        // next group.
                        st.t = st.aN ^ st.t;
                        st.cC = st.t ^ st.cC;
                        st.cB = st.aN ^ st.cB;
                        st.S = st.cB ^ st.S;
                        st.X = st.S ^ st.X;
                        st.S = st.H & ~st.aN;
                        st.S = st.bY ^ st.S;
                        st.S = st.S & ~st.Z;
                        st.S = st.au ^ st.S;
                        st.S = st.bt & ~st.S;
                        st.S = st.X ^ st.S;
                        st.u = st.S ^ st.u;
                        // (e OR u) AND NOT e equals u AND NOT e. au, bY and cB then all receive K
                        // OR S and diverge through different XORs.
                        st.S = st.e | st.u;
                        st.S = st.S & ~st.e;
                        st.X = st.K | st.S;
                        st.X = st.e ^ st.X;
                        st.au = st.K | st.S;
                        st.bY = st.K | st.S;
                        st.cB = st.K | st.S;
                        st.t = st.e & ~st.u;
                        st.t = st.t & ~st.K;
                        st.t = st.S ^ st.t;
                        st.t = st.bK & ~st.t;
                        // S = u AND e makes aT = e AND NOT u. Both are replaced a few steps later,
                        // S by u AND NOT e and aT by u XOR e.
                        st.S = st.u & st.e;
                        st.aT = st.e & ~st.S;
                        st.bI = st.K | st.aT;
                        st.bI = st.S ^ st.bI;
                        st.S = st.u & ~st.e;
                        st.au = st.S ^ st.au;
                        st.au = st.bK & ~st.au;
                        st.bk = st.S & ~st.K;
                        st.bk = st.bK & ~st.bk;
                        st.S = st.S & ~st.K;
                        st.S = st.aT ^ st.S;
                        st.au = st.S ^ st.au;
                        st.bk = st.S ^ st.bk;
                        st.S = st.bK & st.u;
                        st.aT = st.u ^ st.e;
                        st.bY = st.aT ^ st.bY;
                        st.S = st.bY ^ st.S;
                        st.bY = st.bK & st.aT;
                        st.bY = st.X ^ st.bY;
                        st.bY = st.bY & st.m;
                        st.X = st.K | st.aT;
                        st.X = st.u ^ st.X;
                        st.t = st.X ^ st.t;
                        st.bY = st.t ^ st.bY;
                        // t reads bY before bY is masked by NOT bu in the next step, so the two
                        // steps split bY across bu.
                        st.t = st.bu & ~st.bY;
                        st.bY = st.bY & ~st.bu;
                        st.X = st.K | st.aT;
                        st.X = st.e ^ st.X;
                        st.aa = st.bK & ~st.X;
                        st.aa = st.cB ^ st.aa;
                        st.aa = st.m & st.aa;
                        st.aa = st.au ^ st.aa;
                        // al absorbs aa XOR t. The eight steps that follow each mask a field with
                        // al or NOT al and XOR in a partner, preparing values that ad later
                        // chooses between.
                        st.t = st.aa ^ st.t;
                        st.al = st.t ^ st.al;
                        st.cw = st.al & st.cw;
                        st.cw = st.ck ^ st.cw;
                        st.bM = st.al & st.bM;
                        st.bM = st.cz ^ st.bM;
                        st.aV = st.al & ~st.aV;
                        st.aV = st.cm ^ st.aV;
                        st.cs = st.al & ~st.cs;
                        st.cs = st.ch ^ st.cs;
                        st.aE = st.al & ~st.aE;
                        st.aE = st.aw ^ st.aE;
                        st.bh = st.al & st.bh;
                        st.bh = st.cj ^ st.bh;
                        st.cA = st.al & ~st.cA;
                        st.cA = st.by ^ st.cA;
                        st.am = st.al & st.am;
                        st.am = st.bO ^ st.am;
                        // ab absorbs aa XOR bY and is read later as a mask in the D group.
                        st.bY = st.aa ^ st.bY;
                        st.ab = st.bY ^ st.ab;
                        st.X = st.bK & ~st.X;
                        st.X = st.e ^ st.X;
                        st.X = st.m & ~st.X;
                        st.X = st.S ^ st.X;
                        st.aT = st.bK & st.aT;
                        st.aT = st.bI ^ st.aT;
                        st.aT = st.m & st.aT;
                        st.aT = st.bk ^ st.aT;
                        // l absorbs (bu AND NOT aT) XOR X. From l and P: bk = (l AND NOT P) XOR P
                        // reduces to l OR P, and S = (l AND P) XOR P reduces to P AND NOT l. For
                        // l=0 and P=1, both give 1.
                        st.bk = st.bu & ~st.aT;
                        st.bk = st.X ^ st.bk;
                        st.l = st.bk ^ st.l;
                        st.bk = st.l & ~st.P;
                        st.bk = st.P ^ st.bk;
                        st.bI = st.l & st.P;
                        st.S = st.l & st.P;
                        st.S = st.P ^ st.S;
                        st.bY = st.S & ~st.bE;
                        st.bY = st.bI ^ st.bY;
                        st.S = st.S & ~st.bE;
                        st.bI = st.l & ~st.P;
                        // aT is finished with bt and then paired with aF. Since X = aT AND NOT aF,
                        // X OR aF and aT OR aF are the same value, held in aa and bO.
                        st.aT = st.aT & ~st.bu;
                        st.aT = st.X ^ st.aT;
                        st.aT = st.aT ^ st.bt;
                        st.X = st.aT & ~st.aF;
                        st.aa = st.X | st.aF;
                        st.bO = st.aT | st.aF;
                        st.by = st.ap | st.bO;
                        st.cj = st.ap | st.bO;
                        st.aw = st.aT ^ st.aF;
                        st.ch = st.aF & st.aT;
                        st.cm = st.aF & ~st.aT;
                        st.cj = st.cm ^ st.cj;
                        st.cz = st.aF & ~st.cm;
                        // bv gathers ck, Z, cC, bt and cD and is folded into bC. bC then selects
                        // among many fields, together with E, M, K, cF and aP, in the steps below.
                        st.ck = st.H & st.aN;
                        st.ck = st.cc ^ st.ck;
                        st.bv = st.ck ^ st.bv;
                        st.bv = st.bv & ~st.Z;
                        st.bv = st.cC ^ st.bv;
                        st.bv = st.bt & st.bv;
                        st.bv = st.cD ^ st.bv;
                        st.bC = st.bv ^ st.bC;
                        st.bv = st.a ^ st.bC;
                        st.cD = st.K | st.bC;
                        st.cC = st.bC & ~st.W;
                        st.cC = st.bL ^ st.cC;
                        st.cC = st.E | st.cC;
                        st.ck = st.ba & ~st.bC;
                        st.ck = st.cF ^ st.ck;
                        st.ck = st.E | st.ck;
                        st.ca = st.bC & ~st.ca;
                        st.ca = st.d ^ st.ca;
                        st.cC = st.ca ^ st.cC;
                        st.ca = st.bC & st.o;
                        st.ca = st.s ^ st.ca;
                        st.ca = st.E | st.ca;
                        st.ca = st.bv ^ st.ca;
                        st.bL = st.bC & ~st.bL;
                        st.bL = st.W ^ st.bL;
                        st.bL = st.E | st.bL;
                        st.W = st.bC & st.ba;
                        st.W = st.ba ^ st.W;
                        st.bv = st.W & ~st.E;
                        st.bv = st.W ^ st.bv;
                        st.bv = st.bv | st.M;
                        st.W = st.bC & ~st.aP;
                        st.s = st.be & st.W;
                        st.d = st.W ^ st.be;
                        st.d = st.d & st.K;
                        st.d = st.d & ~st.cF;
                        st.cc = st.W & st.K;
                        // r absorbs bH XOR (bC AND NOT cg), and the bv built from r goes into bi.
                        // bi, P, l and bE then drive the next group.
                        st.cg = st.bC & ~st.cg;
                        st.cg = st.bH ^ st.cg;
                        st.r = st.cg ^ st.r;
                        st.bv = st.r ^ st.bv;
                        st.bi = st.bv ^ st.bi;
                        st.bv = st.P ^ st.bi;
                        st.r = st.bv ^ st.l;
                        st.r = st.r | st.bE;
                        st.cg = st.l & ~st.bv;
                        st.bH = st.l & ~st.bv;
                        st.bH = st.bv ^ st.bH;
                        st.bH = st.bH | st.bE;
                        st.t = st.bi & ~st.P;
                        st.bI = st.t ^ st.bI;
                        st.bI = st.bE & st.bI;
                        st.bI = st.bk ^ st.bI;
                        st.au = st.bi & ~st.t;
                        st.au = st.l & ~st.au;
                        st.au = st.t ^ st.au;
                        st.au = st.au | st.bE;
                        st.cB = st.l & st.t;
                        st.cB = st.cB & ~st.bE;
                        st.ai = st.t & ~st.bE;
                        st.ai = st.l ^ st.ai;
                        st.cl = st.t ^ st.l;
                        st.bs = st.cl | st.bE;
                        st.bs = st.bk ^ st.bs;
                        st.bk = st.l & ~st.t;
                        st.bk = st.bv ^ st.bk;
                        st.bv = st.bk | st.bE;
                        st.bk = st.bk ^ st.bE;
                        st.i = st.P & ~st.bi;
                        st.cg = st.i ^ st.cg;
                        st.S = st.cg ^ st.S;
                        st.cg = st.bi | st.i;
                        st.aH = st.l & st.cg;
                        st.aH = st.i ^ st.aH;
                        st.cx = st.bE & st.cg;
                        st.cx = st.cl ^ st.cx;
                        st.cl = st.l & st.cg;
                        st.cl = st.t ^ st.cl;
                        st.cl = st.cl ^ st.bE;
                        st.ce = st.l & st.cg;
                        st.ce = st.bi ^ st.ce;
                        st.ce = st.ce | st.bE;
                        st.i = st.l & st.i;
                        st.i = st.t ^ st.i;
                        st.ce = st.i ^ st.ce;
                        // i = l AND bi is computed twice because the first copy is XORed into au
                        // right away. The second copy starts a new chain that ends in bH.
                        st.i = st.l & st.bi;
                        st.au = st.i ^ st.au;
                        st.i = st.l & st.bi;
                        st.t = st.P & st.bi;
                        st.i = st.t ^ st.i;
                        st.bH = st.i ^ st.bH;
                        st.t = st.t ^ st.l;
                        st.bv = st.t ^ st.bv;
                        st.t = st.bi | st.P;
                        st.t = st.l & ~st.t;
                        st.t = st.cg ^ st.t;
                        st.t = st.t & ~st.bE;
                        st.t = st.aH ^ st.t;
                        st.aS = st.bC & ~st.aS;
                        st.aS = st.aU ^ st.aS;
                        st.aS = st.aS & ~st.E;
                        st.aU = st.aP ^ st.bC;
                        st.cc = st.aU ^ st.cc;
                        st.cc = st.cF | st.cc;
                        st.aH = st.be & st.bC;
                        // cg is reset to aP AND bC and serves as a shared mask against be, bC and
                        // K until it is replaced from be and aV.
                        st.cg = st.aP & st.bC;
                        st.aH = st.cg ^ st.aH;
                        st.aH = st.K | st.aH;
                        st.i = st.be & ~st.cg;
                        st.i = st.cg ^ st.i;
                        st.i = st.i & ~st.cF;
                        st.bX = st.be & ~st.cg;
                        st.bX = st.W ^ st.bX;
                        st.bX = st.bX & ~st.K;
                        st.bD = st.be & ~st.cg;
                        st.bD = st.bC ^ st.bD;
                        st.bX = st.bD ^ st.bX;
                        st.d = st.bX ^ st.d;
                        st.d = st.bK | st.d;
                        st.bX = st.be & st.cg;
                        st.bX = st.W ^ st.bX;
                        st.bX = st.bX & ~st.K;
                        st.bD = st.bC & ~st.cg;
                        st.bD = st.be & ~st.bD;
                        st.bU = st.be & st.cg;
                        st.bU = st.K | st.bU;
                        st.bU = st.aU ^ st.bU;
                        st.i = st.bU ^ st.i;
                        st.d = st.i ^ st.d;
                        // bn absorbs d. The long run that follows masks fields with bn or NOT bn
                        // and combines them with ap, cf and others.
                        st.bn = st.d ^ st.bn;
                        st.aa = st.bn & st.aa;
                        st.aa = st.cm ^ st.aa;
                        st.aa = st.ap | st.aa;
                        st.d = st.bn & ~st.cm;
                        st.d = st.cm ^ st.d;
                        st.i = st.ap | st.d;
                        st.bU = st.bn & ~st.cm;
                        st.aU = st.bn & st.cm;
                        st.aU = st.aF ^ st.aU;
                        st.au = st.bn & st.au;
                        st.au = st.bv ^ st.au;
                        st.bv = st.bn & st.aT;
                        st.bv = st.aw ^ st.bv;
                        st.bQ = st.ap | st.bv;
                        st.bw = st.ap | st.bv;
                        st.an = st.bn & st.aw;
                        st.by = st.an ^ st.by;
                        st.an = st.bn & st.X;
                        st.bN = st.bn & st.aT;
                        st.bN = st.bN & ~st.ap;
                        st.bN = st.aU ^ st.bN;
                        st.r = st.bn & ~st.r;
                        st.r = st.ai ^ st.r;
                        st.r = st.cf & st.r;
                        st.X = st.X ^ st.bn;
                        st.X = st.ap | st.X;
                        st.X = st.d ^ st.X;
                        st.d = st.bn & st.cm;
                        st.d = st.cm ^ st.d;
                        st.d = st.d & ~st.ap;
                        st.ai = st.ap & ~st.bn;
                        st.cm = st.bn & st.cm;
                        st.cm = st.aT ^ st.cm;
                        st.cm = st.ap | st.cm;
                        st.aU = st.bn & ~st.aT;
                        st.aU = st.aF ^ st.aU;
                        st.aM = st.aU & st.ap;
                        st.aM = st.bv ^ st.aM;
                        st.bw = st.aU ^ st.bw;
                        st.ch = st.bn & st.ch;
                        st.ch = st.bO ^ st.ch;
                        st.bQ = st.ch ^ st.bQ;
                        st.ch = st.bn & ~st.aF;
                        st.ch = st.aT ^ st.ch;
                        st.cm = st.ch ^ st.cm;
                        st.ce = st.bn & ~st.ce;
                        st.ce = st.t ^ st.ce;
                        st.ch = st.bn & ~st.aT;
                        st.ch = st.bO ^ st.ch;
                        st.cB = st.bn & ~st.cB;
                        st.cB = st.bk ^ st.cB;
                        st.r = st.cB ^ st.r;
                        // o absorbs r XOR cB. o is read only at the start of the bC group, so this
                        // value is what that step sees on the next call.
                        st.o = st.r ^ st.o;
                        st.r = st.bn & ~st.aw;
                        st.r = st.cz ^ st.r;
                        st.r = st.ap | st.r;
                        st.r = st.ch ^ st.r;
                        st.ch = st.bn & st.aT;
                        st.ch = st.aT ^ st.ch;
                        st.i = st.ch ^ st.i;
                        st.cl = st.cl | st.bn;
                        st.cl = st.t ^ st.cl;
                        st.bH = st.bn & ~st.bH;
                        st.bH = st.bI ^ st.bH;
                        st.bH = st.bH & st.cf;
                        st.bH = st.au ^ st.bH;
                        // bb absorbs bH. Every read of bb in this method comes before this step,
                        // so those reads used the entry value, and the next call sees this one.
                        st.bb = st.bH ^ st.bb;
                        st.S = st.bn & st.S;
                        st.S = st.bY ^ st.S;
                        st.S = st.cf & ~st.S;
                        st.S = st.ce ^ st.S;
                        // Each of S, bs, bu, am and aI is finished and then its complement is
                        // written into a field that was read just before to build it: ce, cl, cs,
                        // aE and cw. Each such field is replaced only after its last read, so the
                        // two steps of a pair cannot be swapped.
                        st.S = st.S ^ st.ay;
                        st.ce = ~st.S;
                        st.bs = st.bn & ~st.bs;
                        st.bs = st.cx ^ st.bs;
                        st.bs = st.cf & ~st.bs;
                        st.bs = st.cl ^ st.bs;
                        st.bs = st.bs ^ st.K;
                        st.cl = ~st.bs;
                        st.aw = st.aw ^ st.bn;
                        st.aa = st.aw ^ st.aa;
                        st.bR = st.bC & st.bR;
                        st.bR = st.cF ^ st.bR;
                        st.bL = st.bR ^ st.bL;
                        st.bL = st.M | st.bL;
                        st.bR = st.be & st.bC;
                        st.bR = st.bC ^ st.bR;
                        st.bR = st.bR & ~st.K;
                        st.bR = st.aP ^ st.bR;
                        st.bR = st.cF | st.bR;
                        st.aw = st.be & ~st.bC;
                        st.aw = st.aw & ~st.K;
                        st.a = st.bC & ~st.a;
                        st.a = st.B ^ st.a;
                        // Z absorbs the XOR of ck and bL. bL and ck are then both set to Z AND NOT
                        // ae, so that each can take a different path below.
                        st.ck = st.a ^ st.ck;
                        st.bL = st.ck ^ st.bL;
                        st.Z = st.bL ^ st.Z;
                        st.bL = st.Z & ~st.ae;
                        st.ck = st.Z & ~st.ae;
                        // av and bA start from bC AND NOT their entry values. bA goes with aS into
                        // ad, while av waits until it is combined with aA near the end.
                        st.av = st.bC & ~st.av;
                        st.av = st.ba ^ st.av;
                        st.av = st.av & ~st.E;
                        st.bA = st.bC & ~st.bA;
                        st.bA = st.af ^ st.bA;
                        st.aS = st.bA ^ st.aS;
                        st.aS = st.aS & ~st.M;
                        st.aS = st.cC ^ st.aS;
                        st.ad = st.aS ^ st.ad;
                        // ad chooses bit by bit between the al-masked values. Each step takes ad
                        // AND x or ad AND NOT x, XORs in a partner, and folds the result into bu,
                        // am, aI or k.
                        st.cs = st.ad & ~st.cs;
                        st.cs = st.cA ^ st.cs;
                        st.bu = st.cs ^ st.bu;
                        st.cs = ~st.bu;
                        st.am = st.ad & st.am;
                        st.am = st.aE ^ st.am;
                        st.am = st.am ^ st.cF;
                        st.aE = ~st.am;
                        st.cw = st.ad & ~st.cw;
                        st.cw = st.bh ^ st.cw;
                        st.aI = st.cw ^ st.aI;
                        st.cw = ~st.aI;
                        st.aV = st.ad & st.aV;
                        st.aV = st.bM ^ st.aV;
                        st.k = st.aV ^ st.k;
                        // aV is set twice. First, bC XOR be feeds aH; then aP OR bC drives bM, cg
                        // and s.
                        st.aV = st.bC ^ st.be;
                        st.aH = st.aV ^ st.aH;
                        st.aV = st.aP | st.bC;
                        st.bM = st.be & ~st.aV;
                        st.bM = st.cg ^ st.bM;
                        st.cg = st.be & st.aV;
                        st.cg = st.aV ^ st.cg;
                        st.cg = st.K | st.cg;
                        st.cg = st.bM ^ st.cg;
                        st.s = st.aV ^ st.s;
                        st.s = st.s & ~st.cF;
                        st.s = st.cg ^ st.s;
                        st.cg = st.be & ~st.aV;
                        st.cg = st.aP ^ st.cg;
                        st.cg = st.cg & ~st.K;
                        st.cg = st.cy ^ st.cg;
                        st.cc = st.cg ^ st.cc;
                        st.cg = st.be & ~st.aV;
                        st.cg = st.W ^ st.cg;
                        st.cg = st.cg & st.K;
                        st.cg = st.aP ^ st.cg;
                        st.bR = st.cg ^ st.bR;
                        st.bR = st.bR | st.bK;
                        st.bR = st.s ^ st.bR;
                        // f is updated for the second time here, and the rest of the method reads
                        // this new f together with Z, ae, v and aG.
                        st.f = st.bR ^ st.f;
                        st.bR = st.f & ~st.aG;
                        st.s = st.f & ~st.ae;
                        st.cg = st.f & ~st.s;
                        st.cg = st.Z & ~st.cg;
                        st.ck = st.s ^ st.ck;
                        st.W = st.s ^ st.Z;
                        st.cy = st.Z & st.s;
                        st.bM = st.Z & st.s;
                        st.bh = st.f & ~st.aG;
                        st.bh = st.v ^ st.bh;
                        st.cA = st.f & ~st.v;
                        st.aS = st.f ^ st.v;
                        st.cC = st.aG | st.aS;
                        st.bA = st.aS & ~st.aG;
                        st.af = st.aG | st.aS;
                        st.ba = st.aS & ~st.aG;
                        st.a = st.Z & st.f;
                        st.cx = st.Z & ~st.f;
                        st.bY = st.aG | st.f;
                        st.bY = st.aS ^ st.bY;
                        // aS = (v OR f) AND NOT v leaves f AND NOT v, and bH ends as that value
                        // XOR (aG OR v OR f).
                        st.aS = st.v | st.f;
                        st.bH = st.aG | st.aS;
                        st.aS = st.aS & ~st.v;
                        st.au = st.aG | st.aS;
                        st.bH = st.aS ^ st.bH;
                        st.aS = st.Z & st.f;
                        st.bI = st.Z & ~st.f;
                        st.t = st.ae | st.f;
                        st.ch = st.t ^ st.Z;
                        st.cz = st.Z & ~st.t;
                        st.cz = st.ae ^ st.cz;
                        st.cB = st.Z & ~st.t;
                        st.bL = st.t ^ st.bL;
                        st.bL = st.aT & ~st.bL;
                        st.t = st.Z & ~st.f;
                        st.t = st.s ^ st.t;
                        // bk = f AND v makes bO = v AND NOT f.
                        st.bk = st.f & st.v;
                        st.bO = st.v & ~st.bk;
                        st.cC = st.bO ^ st.cC;
                        st.ba = st.bO ^ st.ba;
                        st.aU = st.aG | st.bO;
                        st.aU = st.bO ^ st.aU;
                        st.bJ = st.bk ^ st.bJ;
                        // bk is then replaced by ae AND NOT f, which feeds bO, cg, aS, bM, bv, as,
                        // bI and cb.
                        st.bk = st.ae & ~st.f;
                        st.bO = st.Z & ~st.bk;
                        st.cg = st.bk ^ st.cg;
                        st.aS = st.bk ^ st.aS;
                        st.bM = st.bk ^ st.bM;
                        st.bv = st.bk | st.f;
                        st.cy = st.bv ^ st.cy;
                        st.bO = st.bv ^ st.bO;
                        st.bO = st.aT & st.bO;
                        st.bv = st.Z & ~st.bk;
                        st.bv = st.bk ^ st.bv;
                        st.as = st.Z & st.bk;
                        st.as = st.s ^ st.as;
                        st.bI = st.bk ^ st.bI;
                        st.cb = st.bk ^ st.Z;
                        st.aK = st.Z & st.f;
                        st.aK = st.ae ^ st.aK;
                        st.aJ = st.ae ^ st.f;
                        st.R = st.Z & st.aJ;
                        st.R = st.ae ^ st.R;
                        st.aO = st.aJ ^ st.Z;
                        st.cx = st.aJ ^ st.cx;
                        st.aJ = st.v & ~st.f;
                        st.bR = st.aJ ^ st.bR;
                        st.ar = st.f ^ st.aG;
                        // aV was aP OR bC, so aV AND NOT bC equals aP AND NOT bC. K absorbs it
                        // and, after further masking by cF and bK, is XORed into bl.
                        st.aV = st.aV & ~st.bC;
                        st.K = st.K | st.aV;
                        st.K = st.bD ^ st.K;
                        st.K = st.K & ~st.cF;
                        st.bD = st.be & ~st.bC;
                        st.bD = st.bC ^ st.bD;
                        st.bX = st.bD ^ st.bX;
                        st.K = st.bX ^ st.K;
                        st.K = st.K & ~st.bK;
                        st.K = st.cc ^ st.K;
                        st.bl = st.K ^ st.bl;
                        // K now takes aL AND NOT bl, replacing the value just folded into bl. J =
                        // (aL AND NOT bl) XOR aL reduces to aL AND bl before the bi and bE masks
                        // are applied.
                        st.K = st.aL & ~st.bl;
                        st.cc = st.aL ^ st.bl;
                        st.bX = st.bl | st.aL;
                        st.bD = st.aL & ~st.bl;
                        st.bo = st.bl | st.aL;
                        st.bf = st.aL & ~st.bl;
                        st.J = st.aL & ~st.bl;
                        st.J = st.aL ^ st.J;
                        st.J = st.J & st.bi;
                        st.J = st.bE & ~st.J;
                        // D absorbs the av built from aA, M and ca. D, T, ab, L, h and at drive
                        // the rest of the method.
                        st.aA = st.bC & ~st.aA;
                        st.aA = st.B ^ st.aA;
                        st.av = st.aA ^ st.av;
                        st.av = st.av | st.M;
                        st.av = st.ca ^ st.av;
                        st.D = st.av ^ st.D;
                        st.av = st.at & ~st.D;
                        st.av = st.L ^ st.av;
                        st.av = st.T | st.av;
                        st.ca = st.cq & ~st.D;
                        st.ca = st.cq ^ st.ca;
                        st.aA = st.ca & ~st.T;
                        st.cA = st.cA & st.D;
                        st.cA = st.aU ^ st.cA;
                        st.cA = st.L & st.cA;
                        st.B = st.D | st.at;
                        st.B = st.h ^ st.B;
                        st.B = st.T & ~st.B;
                        st.bA = st.D & ~st.bA;
                        st.bA = st.bH ^ st.bA;
                        st.bH = st.aX & ~st.D;
                        st.bV = st.D | st.L;
                        st.bV = st.L ^ st.bV;
                        st.aA = st.bV ^ st.aA;
                        st.bS = st.bV ^ st.bS;
                        st.bS = st.ab & ~st.bS;
                        st.bS = st.aA ^ st.bS;
                        st.bV = st.bV & ~st.T;
                        // aA = D OR h is the mask for both bg and n. It is then narrowed to T AND
                        // NOT aA for its own chain.
                        st.aA = st.D | st.h;
                        st.bg = st.T & ~st.aA;
                        st.bg = st.aX ^ st.bg;
                        st.bg = st.ab & st.bg;
                        st.n = st.T & ~st.aA;
                        st.n = st.bH ^ st.n;
                        st.bg = st.n ^ st.bg;
                        st.aA = st.T & ~st.aA;
                        st.aA = st.L ^ st.aA;
                        st.aA = st.ab & ~st.aA;
                        st.aq = st.D | st.aq;
                        st.aq = st.at ^ st.aq;
                        st.bx = st.aq ^ st.bx;
                        st.aA = st.bx ^ st.aA;
                        st.bx = st.ct ^ st.D;
                        st.bV = st.bx ^ st.bV;
                        st.cC = st.cC & ~st.D;
                        st.cC = st.aU ^ st.cC;
                        st.cC = st.L & ~st.cC;
                        st.aU = st.aQ & ~st.D;
                        st.aU = st.cq ^ st.aU;
                        st.aY = st.aU ^ st.aY;
                        st.aY = st.ab & st.aY;
                        st.av = st.aU ^ st.av;
                        st.aQ = st.aQ & ~st.D;
                        st.aQ = st.T & ~st.aQ;
                        st.aQ = st.bx ^ st.aQ;
                        st.bh = st.D & st.bh;
                        st.bh = st.ar ^ st.bh;
                        st.ar = st.T | st.D;
                        st.aY = st.ar ^ st.aY;
                        st.af = st.D | st.af;
                        st.af = st.aJ ^ st.af;
                        st.af = st.L & st.af;
                        st.af = st.bh ^ st.af;
                        st.aJ = st.D & st.aJ;
                        st.aJ = st.au ^ st.aJ;
                        st.aJ = st.L & ~st.aJ;
                        st.aJ = st.bA ^ st.aJ;
                        st.bA = st.cq & ~st.D;
                        st.bA = st.ct ^ st.bA;
                        st.bA = st.bA & ~st.T;
                        st.bA = st.ca ^ st.bA;
                        st.bA = st.ab & ~st.bA;
                        // bR, cC, ba and cA collect D-masked values and combine them with the
                        // results built earlier from f, v and aG.
                        st.bR = st.D & st.bR;
                        st.bR = st.bY ^ st.bR;
                        st.cC = st.bR ^ st.cC;
                        st.ba = st.D & ~st.ba;
                        st.ba = st.bJ ^ st.ba;
                        st.cA = st.ba ^ st.cA;
                        st.ba = st.at & ~st.D;
                        st.ba = st.aX ^ st.ba;
                        st.ba = st.ba & ~st.T;
                        st.ba = st.bx ^ st.ba;
                        st.bA = st.ba ^ st.bA;
                        st.ct = st.D | st.ct;
                        st.ct = st.at ^ st.ct;
                        st.B = st.ct ^ st.B;
                        st.B = st.ab & ~st.B;
                        st.B = st.bV ^ st.B;
                        st.bV = st.h & ~st.D;
                        st.bV = st.h ^ st.bV;
                        st.bV = st.bV & ~st.T;
                        st.bV = st.D ^ st.bV;
                        st.bV = st.ab & st.bV;
                        st.bV = st.av ^ st.bV;
                        // cq is narrowed by D, T and ab and XORed with aQ. aQ is then reused as aP
                        // AND NOT bC AND be.
                        st.cq = st.cq & ~st.D;
                        st.cq = st.cq & st.T;
                        st.cq = st.ab & ~st.cq;
                        st.cq = st.aQ ^ st.cq;
                        // cD and aw both absorb this aQ, and x absorbs cD after aw has been XORed
                        // into it. x is not read elsewhere in this method.
                        st.aQ = st.aP & ~st.bC;
                        st.aQ = st.be & st.aQ;
                        st.cD = st.aQ ^ st.cD;
                        st.cD = st.cF | st.cD;
                        st.cD = st.aV ^ st.cD;
                        st.cD = st.cD & ~st.bK;
                        st.aw = st.aQ ^ st.aw;
                        st.aw = st.cF | st.aw;
                        st.aw = st.aH ^ st.aw;
                        st.cD = st.aw ^ st.cD;
                        st.x = st.cD ^ st.x;
                        // This aN is not read later in the call. The first aN update, bO XOR aN,
                        // reads it on the next call.
                        st.aN = st.H & ~st.aN;
    }

}
