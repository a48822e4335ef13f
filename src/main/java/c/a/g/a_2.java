package c.a.g;

import c.a.f.a0;
import c.a.f.m;
import c.a.f.q;
import c.a.f.r;

import java.io.IOException;

/**
 * Message with an int (field 1), a string (field 2) and a repeated field 3. The unset values are
 * 0, "" and an empty list, and none of them is ever written.
 */
public final class a_2 extends m<a_2, a_2.b_2>
    implements c.a.g.b_2 {

  /**
   * volatile so that the double-checked lock in GET_PARSER hands other threads a fully built
   * parser.
   */
  private static volatile a0<a_2> j_3;
  private static final a_2 i_3 = new a_2();
  private int e;
  // field 1
  private int f;
  // field 2
  private String g = "";
  // field 3, repeated
  private q.d_2<c.a.f.d_2> h = m.k();

  static {
    // Static initializers run in textual order, so i_3 already exists when h() is called on it.
    i_3.h();
  }

  private a_2() {
  }

  public static a_2 o() {
    return i_3;
  }

  public static a0<a_2> p() {
    return i_3.f();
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
        return i_3;
      }
      case MAKE_IMMUTABLE: {
        h.c();
        return null;
      }
      case NEW_BUILDER: {
        return new b_2();
      }
      case VISIT: {
        m.k visitor = (m.k) arg0;
        a_2 other = (a_2) arg1;
        // Presence comes from the value alone. A field equal to 0 or "" counts as absent, so an
        // explicit zero cannot be told apart from unset.
        f = visitor.a(
            f != 0, f,
            other.f != 0, other.f);
        g = visitor.a(
            !g.isEmpty(), g,
            !other.g.isEmpty(), other.g);
        h = visitor.a(h, other.h);
        // e is merged only for the visitor m.i.a; other visitors leave it unchanged.
        if (visitor == m.i.a) {
          e |= other.e;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        c.a.f.h input = (c.a.f.h) arg0;
        c.a.f.k extensionRegistry = (c.a.f.k) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.x();
            // Each tag is the field number shifted left three bits plus a type: 8 = (1 << 3) | 0,
            // 18 = (2 << 3) | 2, 26 = (3 << 3) | 2.
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Any other tag goes to input.e; a false result ends the loop just as tag 0 does.
                if (!input.e(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                f = input.j();
                break;
              }
              case 18: {
                g = input.w();
                break;
              }
              case 26: {
                if (!h.d()) {
                  h = m.a(h);
                }
                // Each tag-26 entry is appended, so duplicates and wire order are kept.
                h.add(
                    input.a(c.a.f.d_2.n(), extensionRegistry));
                break;
              }
            }
          } catch (r e) {
            // Both failure kinds leave as an unchecked RuntimeException wrapping an r that has
            // this attached.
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
        return i_3;
      }
      case GET_PARSER: {
        if (j_3 == null) {    synchronized (a_2.class) {
            if (j_3 == null) {
              j_3 = new m.c_2<>(i_3);
            }
          }
        }
        return j_3;
      }
    }
    throw new UnsupportedOperationException();
  }

  @Override
  public void a(c.a.f.i output) throws IOException {
    int value = f;
    if (value != 0) {
      output.b(1, value);
    }
    if (!g.isEmpty()) {
      output.a(2, m());
    }
    for (int index = 0; index < h.size(); index++) {
      output.b(3, h.get(index));
    }
  }

  @Override
  public int c() {
    // d caches the size, and -1 means not yet computed. With f = 0, g = "" and h empty, the result
    // is 0.
    int size = d;
    if (size != -1) {
      return size;
    }
    size = 0;
    int value = f;
    if (value != 0) {
      size += c.a.f.i.e(1, value);
    }
    if (!g.isEmpty()) {
      size += c.a.f.i.b(2, m());
    }
    for (int index = 0; index < h.size(); index++) {
      size += c.a.f.i.c(3, h.get(index));
    }
    d = size;
    return size;
  }

  public int l() {
    return f;
  }

  public String m() {
    return g;
  }

  public static final class b_2 extends
      m.b_2<
        a_2, a_2.b_2> implements
      c.a.g.b_2 {
    private b_2() {
      super(a_2.i_3);
    }
  }
}
