/*
 * The accessors of a table of resource identifiers, as LivenessResourceIds implements them.
 */
package resources;

public interface ResourceIdProvider {
    int a();
    int b();
    int c();
    int d();
    int e();
    int f();
    int g();
    int h();
    int i();
    int j();
    int k();
    int l();
    int m();
    int n();
    int o();
    int p();
    int q();
    int r();
    int s();
    int t();
    int u();
    int v();
    int w();
    int x();
    int y();
    int z();
    int A();
    int B();
    int C();
    int D();
    int E();
    int F();
    int G();
    int H();
    int I();
    int J();
    int K();
    int L();
    int M();
    int N();
    int O();
    int P();
}
