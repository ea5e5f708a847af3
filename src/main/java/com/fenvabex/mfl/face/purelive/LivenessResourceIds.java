/*
 * Supplies a fixed table of int resource identifiers through the ResourceIdProvider accessors.
 * Each method returns one constant from ResourceIds, with no state, arguments or computation, so
 * any two instances behave the same. The pairing is not by letter, and lowercase and uppercase
 * accessors are separate methods, so any change must follow the table entry by entry.
 */
package com.fenvabex.mfl.face.purelive;

import res.ResourceIds;
import resources.ResourceIdProvider;

/**
 * Implementation of {@link ResourceIdProvider}.
 */
public final class LivenessResourceIds implements ResourceIdProvider {

    @Override
    public int a() {
        // a() returns ResourceIds.L rather than a field of the same letter; read each pair from
        // the code, not from the names.
        return ResourceIds.L;
    }

    @Override
    public int b() {
        return ResourceIds.C;
    }

    @Override
    public int c() {
        return ResourceIds.P;
    }

    @Override
    public int d() {
        return ResourceIds.r;
    }

    @Override
    public int e() {
        return ResourceIds.M;
    }

    @Override
    public int f() {
        return ResourceIds.K;
    }

    @Override
    public int g() {
        return ResourceIds.a;
    }

    @Override
    public int h() {
        return ResourceIds.I;
    }

    @Override
    public int i() {
        return ResourceIds.j;
    }

    @Override
    public int j() {
        return ResourceIds.u;
    }

    @Override
    public int k() {
        return ResourceIds.t;
    }

    @Override
    public int l() {
        return ResourceIds.G;
    }

    @Override
    public int m() {
        return ResourceIds.q;
    }

    @Override
    public int n() {
        return ResourceIds.e;
    }

    @Override
    public int o() {
        return ResourceIds.n;
    }

    @Override
    public int p() {
        return ResourceIds.h;
    }

    @Override
    public int q() {
        return ResourceIds.H;
    }

    @Override
    public int r() {
        return ResourceIds.c;
    }

    @Override
    public int s() {
        return ResourceIds.N;
    }

    @Override
    public int t() {
        return ResourceIds.z;
    }

    @Override
    public int u() {
        return ResourceIds.f;
    }

    @Override
    public int v() {
        return ResourceIds.s;
    }

    @Override
    public int w() {
        return ResourceIds.p;
    }

    @Override
    public int x() {
        return ResourceIds.d;
    }

    @Override
    public int y() {
        return ResourceIds.v;
    }

    @Override
    public int z() {
        return ResourceIds.D;
    }

    @Override
    public int A() {
        // Uppercase accessors continue after z() and are distinct from their lowercase namesakes:
        // A() returns J, while a() returns L.
        return ResourceIds.J;
    }

    @Override
    public int B() {
        return ResourceIds.k;
    }

    @Override
    public int C() {
        return ResourceIds.b;
    }

    @Override
    public int D() {
        return ResourceIds.i;
    }

    @Override
    public int E() {
        return ResourceIds.g;
    }

    @Override
    public int F() {
        return ResourceIds.w;
    }

    @Override
    public int G() {
        return ResourceIds.F;
    }

    @Override
    public int H() {
        return ResourceIds.E;
    }

    @Override
    public int I() {
        return ResourceIds.B;
    }

    @Override
    public int J() {
        return ResourceIds.x;
    }

    @Override
    public int K() {
        return ResourceIds.O;
    }

    @Override
    public int L() {
        return ResourceIds.l;
    }

    @Override
    public int M() {
        return ResourceIds.A;
    }

    @Override
    public int N() {
        return ResourceIds.y;
    }

    @Override
    public int O() {
        return ResourceIds.o;
    }

    @Override
    public int P() {
        // P() is the last accessor and returns the lowercase field m; the class declares no other
        // members.
        return ResourceIds.m;
    }

}
