package c.a.h;

import c.a.f.a0;
import c.a.f.m;
import c.a.f.r;

import java.io.IOException;

/**
 * Holds two doubles, fields 1 and 2. They can only be set through b_2.
 */
public final class a_2 extends m<a_2, a_2.b_2>
    implements c.a.h.b_2 {

  private static volatile a0<a_2> h;
  private static final a_2 g = new a_2();
  // field 1
  private double e;
  // field 2
  private double f;

  static {
    g.h();
  }

  private a_2() {
  }

  /**
   * Private, so the only writes come from b_2.a and b_2.b.
   */
  private void a(
      double value) {

    e = value;
  }

  private void b(
      double value) {

    f = value;
  }

  public static a_2 o() {
    return g;
  }

  /**
   * Returns the a_2.b_2 obtained from the default instance g.
   */
  public static a_2.b_2 p() {
    return g.d();
  }

  public static a0<a_2> q() {
    return g.f();
  }

  @Override
  protected final Object a(
      m.j method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new a_2();
      }
      case IS_INITIALIZED: {
        return g;
      }
      case MAKE_IMMUTABLE: {
        // There are no list fields, so there is nothing to do here.
        return null;
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case VISIT: {
        m.k visitor = (m.k) arg0;
        a_2 other = (a_2) arg1;
        // A value counts as set only when != 0D. Since -0.0 == 0.0, negative zero is treated as
        // unset and dropped, while NaN is kept.
        e = visitor.a(
            e != 0D, e,
            other.e != 0D, other.e);
        f = visitor.a(
            f != 0D, f,
            other.f != 0D, other.f);
        return this;
      }
      case MERGE_FROM_STREAM: {
        c.a.f.h input = (c.a.f.h) arg0;
        c.a.f.k extensionRegistry = (c.a.f.k) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.x();
            // 9 = (1 << 3) | 1 and 17 = (2 << 3) | 1, the same type bits for fields 1 and 2.
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.e(tag)) {
                  done = true;
                }
                break;
              }
              case 9: {

                e = input.e();
                break;
              }
              case 17: {

                f = input.e();
                break;
              }
            }
          } catch (r e) {
            e.a(this);
            throw new RuntimeException(e);
          } catch (IOException e) {
            r wrapped = new r(e.getMessage());
            wrapped.a(this);
            throw new RuntimeException(wrapped);
          }
        }
        // fall through: parsing ends with the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return g;
      }
      case GET_PARSER: {
        if (h == null) {    synchronized (a_2.class) {
            if (h == null) {
              h = new m.c_2<>(g);
            }
          }
        }
        return h;
      }
    }
    throw new UnsupportedOperationException();
  }

  @Override
  public void a(c.a.f.i output) throws IOException {
    double first = e;
    if (first != 0.0) {
      output.a(1, first);
    }
    double second = f;
    if (second != 0.0) {
      output.a(2, second);
    }
  }

  @Override
  public int c() {
    // The conditions below must match those in a(output), or the cached size will disagree with
    // the bytes written.
    int size = d;
    if (size != -1) {
      return size;
    }
    size = 0;
    double first = e;
    if (first != 0.0) {
      size += c.a.f.i.b(1, first);
    }
    double second = f;
    if (second != 0.0) {
      size += c.a.f.i.b(2, second);
    }
    d = size;
    return size;
  }

  public double l() {
    return e;
  }

  public double m() {
    return f;
  }

  public static final class b_2 extends
      m.b_2<
        a_2, a_2.b_2> implements
      c.a.h.b_2 {
    private b_2() {
      super(a_2.g);
    }


    public a_2.b_2 a(double value) {
      // Keep c() ahead of the write to c_4, as both setters do.
      c();
      ((a_2) c_4).a(value);
      return this;
    }

    public a_2.b_2 b(double value) {
      c();
      ((a_2) c_4).b(value);
      return this;
    }
  }

}
