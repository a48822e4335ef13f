package d.a.a.a;

import android.content.Context;

import d.a.a.a.n.b.s;
import d.a.a.a.n.c.e;
import d.a.a.a.n.c.m;

import java.io.File;
import java.util.Collection;

/**
 * Ordering sorts an instance after any instance whose type its annotation lists, and annotated
 * instances after unannotated ones; all other pairs compare equal.
 */
public abstract class i<Result> implements Comparable<i> {
    h<Result> c = new h<>(this);
    /**
     * Read once per instance; null when the class has no annotation, and k() then returns false.
     */
    final e g = getClass().getAnnotation(e.class);
    Context d;
    f<Result> e;
    s f;
    c b;

    @Override
    public int compareTo(i another) {
        if (b(another)) {
            return 1;
        }
        if (another.b(this)) {
            return -1;
        }
        if (k() && !another.k()) {
            return 1;
        }
        if (!k() && another.k()) {
            return -1;
        }
        return 0;
    }

    void a(Context context, c kitInfo, f<Result> callback, s dbManager) {
        this.b = kitInfo;
        // The context is wrapped together with h() and the path from i().
        this.d = new d(context, h(), i());
        this.e = callback;
        this.f = dbManager;
    }

    protected void a(Result result) {
    }

    protected void b(Result result) {
    }

    // true when this class's annotation lists a type that the other instance is
    boolean b(i another) {
        // Only an annotated instance can list another's type.
        if (k()) {
            for (Class cls : this.g.value()) {
                if (cls.isAssignableFrom(another.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    protected abstract Result c();

    public Context d() {
        return this.d;
    }

    protected Collection<m> e() {
        return this.c.c();
    }

    public c f() {
        return this.b;
    }

    protected s g() {
        return this.f;
    }

    public abstract String h();

    public String i() {
        // Builds ".Fabric" plus the separator plus h().
        return ".Fabric" + File.separator + h();
    }

    public abstract String j();

    boolean k() {
        return this.g != null;
    }

    final void l() {
        this.c.a(this.b.b(), new Void[]{null});
    }

    protected boolean m() {
        return true;
    }
}
