/*
 * Holds the working words of several block transforms as plain int instance fields, so those
 * transforms pass state through one shared object. Nothing here computes: each field starts at
 * zero when the object is built, and the transforms that get the object read and overwrite them.
 * The class and its fields are package-private, so only code in the unnamed package can reach
 * them.
 */
package unnamed;

/**
 * The words that the bitsliced transforms read and rewrite in place: one group of names for BitsliceCipher and
 * BitsliceTransform, and one each for BitslicedRoundCore (x), SliceTransform (w) and BlockTransformer (word).
 */
final class CipherState {
    /**
     * Case matters: A and a, or aA and aa, are separate fields. Each one is an instance field, so
     * a value written in one call stays on the same object for the next call until it is
     * overwritten.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, b, c, d, e, f, g, h, i, j, k,
        l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP,
        aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq,
        ar, as, at, au, av, aw, ax, ay, az, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR,
        bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs,
        bt, bu, bv, bw, bx, by, bz, cA, cB, cC, cD, cE, cF, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm, cp,
        cq, cr, cs, ct, cu, cv, cw, cx, cy, cz;

    /**
     * Not every index from x0 to x164 has a field, so a new x name must match one declared here or
     * the code will not compile.
     */
    int x0, x1, x2, x3, x4, x5, x6, x7, x8, x9, x10, x11, x12, x13, x14, x15, x16, x17, x18, x19, x20, x22, x23, x25,
        x26, x27, x28, x29, x30, x31, x32, x33, x34, x35, x36, x37, x38, x39, x40, x41, x43, x45, x46, x47, x48, x49,
        x50, x51, x52, x53, x54, x55, x56, x57, x58, x59, x60, x61, x62, x63, x64, x65, x66, x67, x68, x69, x70, x71,
        x72, x73, x74, x75, x76, x77, x78, x79, x80, x81, x82, x85, x86, x87, x88, x89, x91, x92, x93, x94, x95, x96,
        x97, x98, x99, x100, x101, x102, x103, x104, x105, x106, x107, x108, x110, x111, x112, x113, x114, x115, x116,
        x118, x119, x120, x121, x122, x123, x124, x125, x126, x127, x128, x129, x130, x131, x132, x133, x134, x135,
        x136, x137, x138, x139, x140, x141, x142, x143, x144, x145, x146, x147, x149, x150, x151, x152, x153, x154,
        x155, x157, x158, x159, x160, x161, x162, x163, x164;

    /**
     * The w words are 32-bit ints, so any sum on them wraps modulo 2^32; for example 0x7FFFFFFF +
     * 1 gives Integer.MIN_VALUE.
     */
    int w0, w1, w2, w3, w4, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19, w21, w22, w23, w24, w25,
        w26, w27, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48,
        w50, w51, w52, w53, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71,
        w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w85, w86, w87, w88, w89, w90, w91, w92, w93, w94,
        w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107, w108, w109, w110, w111, w112, w113,
        w114, w115, w116, w117, w118, w119, w120, w121, w122, w124, w125, w126, w127, w128, w129, w130, w131, w132,
        w133, w134, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150, w151,
        w152, w153, w154, w155, w156, w157, w158, w159, w160, w161, w162, w163, w164, w165, w166, w167, w168, w169,
        w170, w171, w172, w173, w174, w175, w176, w177, w178, w179, w180, w181, w182, w183, w184, w185, w186, w187,
        w188;

    /**
     * The word group runs without gaps from word0 to word153, 154 fields in all. Nothing here
     * locks, so one instance serves one transform at a time.
     */
    int word0, word1, word2, word3, word4, word5, word6, word7, word8, word9, word10, word11, word12, word13, word14,
        word15, word16, word17, word18, word19, word20, word21, word22, word23, word24, word25, word26, word27,
        word28, word29, word30, word31, word32, word33, word34, word35, word36, word37, word38, word39, word40,
        word41, word42, word43, word44, word45, word46, word47, word48, word49, word50, word51, word52, word53,
        word54, word55, word56, word57, word58, word59, word60, word61, word62, word63, word64, word65, word66,
        word67, word68, word69, word70, word71, word72, word73, word74, word75, word76, word77, word78, word79,
        word80, word81, word82, word83, word84, word85, word86, word87, word88, word89, word90, word91, word92,
        word93, word94, word95, word96, word97, word98, word99, word100, word101, word102, word103, word104, word105,
        word106, word107, word108, word109, word110, word111, word112, word113, word114, word115, word116, word117,
        word118, word119, word120, word121, word122, word123, word124, word125, word126, word127, word128, word129,
        word130, word131, word132, word133, word134, word135, word136, word137, word138, word139, word140, word141,
        word142, word143, word144, word145, word146, word147, word148, word149, word150, word151, word152, word153;
}
