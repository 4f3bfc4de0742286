/*
 * Implements the nj2.a_2 methods by forwarding each call to one rj2 delegate, created in the field
 * initializer as ql2(true). Parcel-side arguments are passed through wk2, and integer options
 * through vk2.y0, before the delegate sees them; some results go back through wk2 on the way out.
 * Every method except y and J first checks the delegate and, if it is null, returns without
 * acting, giving false, 0 or null where a value is expected. Several overrides call a delegate
 * method whose name differs from their own, so the mapping must be read per method.
 */
package app.ads;

import android.app.Notification;
import android.os.RemoteException;

import java.util.List;

public class RemoteServiceStub extends nj2.a_2 {

    /**
     * The field is final and set once, so every call on a given stub reaches the same ql2
     * instance.
     */
    public final rj2 delegate = new ql2(true);

    @Override
    public void U(final di2 snapshot) throws RemoteException {
        if (delegate == null) return;
        // The snapshot is handed over as wk2.i(snapshot), not in its received form. V does the
        // same for its callback using wk2.F.
        delegate.C(wk2.i(snapshot));
    }

    @Override
    public void V(final vl2 callback) throws RemoteException {
        if (delegate == null) return;
        delegate.m(wk2.F(callback));
    }

    @Override
    public void T(int downloadId, int etag, mi2 processParcel, int callbackProgressTimes, boolean source, boolean outsideConnection) throws RemoteException {
        if (delegate == null) return;
        // Only processParcel and the int option are transformed; the ids and both booleans pass
        // through unchanged. P and K follow the same shape but call E and G.
        delegate.s(downloadId, etag, wk2.b(processParcel), vk2.y0(callbackProgressTimes), source, outsideConnection);
    }

    @Override
    public void P(int downloadId, int etag, mi2 processParcel, int minIntervalUpdateTime, boolean callbackDownloadingMode) throws RemoteException {
        if (delegate == null) return;
        delegate.E(downloadId, etag, wk2.b(processParcel), vk2.y0(minIntervalUpdateTime), callbackDownloadingMode);
    }

    @Override
    public void K(int downloadId, int etag, mi2 processParcel, int minIntervalUpdateTime, boolean callbackDownloadingMode) throws RemoteException {
        if (delegate == null) return;
        delegate.G(downloadId, etag, wk2.b(processParcel), vk2.y0(minIntervalUpdateTime), callbackDownloadingMode);
    }

    @Override
    public void a(int id) throws RemoteException {
        if (delegate == null) return;
        // Plain id-based calls such as a, b, c, d, j, l, o and A keep the same name on the
        // delegate.
        delegate.a(id);
    }

    @Override
    public boolean b(int id) throws RemoteException {
        if (delegate == null) return false;
        return delegate.b(id);
    }

    @Override
    public void c(int downloadId) throws RemoteException {
        if (delegate == null) return;
        delegate.c(downloadId);
    }

    @Override
    public void d(int downloadId) throws RemoteException {
        if (delegate == null) return;
        delegate.d(downloadId);
    }

    @Override
    public long e(int id) throws RemoteException {
        // With no delegate this returns 0, the same value f(int) and a(String, String) return in
        // that case.
        if (delegate == null) return 0;
        return delegate.e(id);
    }

    @Override
    public void f(int id, boolean isCompleted) throws RemoteException {
        if (delegate == null) return;
        delegate.f(id, isCompleted);
    }

    @Override
    public boolean g(int id) throws RemoteException {
        if (delegate == null) return false;
        return delegate.g(id);
    }

    @Override
    public tl2 h(int id) throws RemoteException {
        if (delegate == null) return null;
        // With no delegate this returns null rather than an empty object, so callers must check
        // for it. The same holds for i and for the String lookups.
        return delegate.h(id);
    }

    @Override
    public List<wl2> i(int downloadId) throws RemoteException {
        if (delegate == null) return null;
        return delegate.i(downloadId);
    }

    @Override
    public void j(int id) throws RemoteException {
        if (delegate == null) return;
        delegate.j(id);
    }

    @Override
    public void k(int downloadId, List<wl2> segments) throws RemoteException {
        if (delegate == null) return;
        // k forwards to delegate.a, not delegate.k. The list-taking a(int, List) further down
        // forwards to delegate.k, so the two are crossed.
        delegate.a(downloadId, segments);
    }

    @Override
    public void l(wl2 segment) throws RemoteException {
        if (delegate == null) return;
        delegate.l(segment);
    }

    @Override
    public void n(int id, boolean isCompleted) throws RemoteException {
        if (delegate == null) return;
        // Makes the same delegate call as z(int, boolean) below.
        delegate.z(id, isCompleted);
    }

    @Override
    public boolean q(int downloadId) throws RemoteException {
        if (delegate == null) return false;
        return delegate.q(downloadId);
    }

    @Override
    public th2 r(int downloadId) throws RemoteException {
        if (delegate == null) return null;
        // The delegate result is returned after conversion by wk2.c. t and u do the same with
        // wk2.e and wk2.l.
        return wk2.c(delegate.r(downloadId));
    }

    @Override
    public zh2 t(int downloadId) throws RemoteException {
        if (delegate == null) return null;
        return wk2.e(delegate.t(downloadId));
    }

    @Override
    public ki2 u(int downloadId) throws RemoteException {
        if (delegate == null) return null;
        return wk2.l(delegate.u(downloadId));
    }

    @Override
    public boolean v(int downloadId) throws RemoteException {
        if (delegate == null) return false;
        // v and w are crossed: v returns delegate.w, and w calls delegate.v.
        return delegate.w(downloadId);
    }

    @Override
    public void w(int id) throws RemoteException {
        if (delegate == null) return;
        delegate.v(id);
    }

    @Override
    public int y(int downloadId) throws RemoteException {
        // Skips the delegate and its null check and asks the object from ij2.c() instead. J does
        // the same for its call.
        return ij2.c().l(downloadId);
    }

    @Override
    public boolean A(int downloadId) throws RemoteException {
        if (delegate == null) return false;
        return delegate.A(downloadId);
    }

    @Override
    public void B(final List<String> taskFilenames) throws RemoteException {
        if (delegate == null) return;
        // B, like a(List<String>) below, hands the filename list over as received.
        delegate.B(taskFilenames);
    }

    @Override
    public void J(int downloadId, boolean outsideConnection) throws RemoteException {
        ij2.c().q(downloadId, outsideConnection);
    }

    @Override
    public void z(int id, boolean isCompleted) throws RemoteException {
        if (delegate == null) return;
        delegate.z(id, isCompleted);
    }

    @Override
    public void W(int downloadId, th2 mStatusList) throws RemoteException {
        if (delegate == null) return;
        // The status list goes through wk2.d and reaches the delegate's x method.
        delegate.x(downloadId, wk2.d(mStatusList));
    }

    @Override
    public void o(int taskId) throws RemoteException {
        if (delegate == null) return;
        delegate.o(taskId);
    }

    @Override
    public void a() throws RemoteException {
        if (delegate == null) return;
        delegate.a();
    }

    @Override
    public tl2 b(String url, String path) throws RemoteException {
        if (delegate == null) return null;
        return delegate.b(url, path);
    }

    @Override
    public List<tl2> c(String url) throws RemoteException {
        if (delegate == null) return null;
        return delegate.c(url);
    }

    @Override
    public List<tl2> d(String path) throws RemoteException {
        if (delegate == null) return null;
        // Lookups by path or status, and the no-argument queries, map to differently named
        // delegate methods: d(String) to e, e(String) to d, e() to b, c() to e, b() to c and d()
        // to f.
        return delegate.e(path);
    }

    @Override
    public boolean e() throws RemoteException {
        if (delegate == null) return false;
        return delegate.b();
    }

    @Override
    public int f(int id) throws RemoteException {
        if (delegate == null) return 0;
        return delegate.f(id);
    }

    @Override
    public List<tl2> a(String url) throws RemoteException {
        if (delegate == null) return null;
        return delegate.a(url);
    }

    @Override
    public List<tl2> b(String path) throws RemoteException {
        if (delegate == null) return null;
        return delegate.b(path);
    }

    @Override
    public boolean c() throws RemoteException {
        if (delegate == null) return false;
        return delegate.e();
    }

    @Override
    public void d(int downloadId, int notificationId, int progress, long total) throws RemoteException {
        if (delegate == null) return;
        // All four values pass through as given; no range check on progress or total happens here.
        delegate.d(downloadId, notificationId, progress, total);
    }

    @Override
    public List<tl2> e(String status) throws RemoteException {
        if (delegate == null) return null;
        return delegate.d(status);
    }

    @Override
    public int a(String path, String filename) throws RemoteException {
        if (delegate == null) return 0;
        return delegate.a(path, filename);
    }

    @Override
    public boolean b() throws RemoteException {
        if (delegate == null) return false;
        return delegate.c();
    }

    @Override
    public void c(int downloadId, int callbackProgressMinInterval, int firstCallbackProgress, int lastCallbackProgress) throws RemoteException {
        if (delegate == null) return;
        delegate.c(downloadId, callbackProgressMinInterval, firstCallbackProgress, lastCallbackProgress);
    }

    @Override
    public void d() throws RemoteException {
        if (delegate == null) return;
        delegate.f();
    }

    @Override
    public void a(final List<String> taskFilenames) throws RemoteException {
        if (delegate == null) return;
        delegate.a(taskFilenames);
    }

    @Override
    public boolean b(tl2 task) throws RemoteException {
        if (delegate == null) return false;
        // b(tl2) reaches delegate.e, while a(tl2) below keeps the name a.
        return delegate.e(task);
    }

    @Override
    public boolean a(tl2 model) throws RemoteException {
        if (delegate == null) return false;
        return delegate.a(model);
    }

    @Override
    public void a(int downloadId, Notification notification) throws RemoteException {
        if (delegate == null) return;
        delegate.a(downloadId, notification);
    }

    @Override
    public void a(boolean isCompleted) throws RemoteException {
        if (delegate == null) return;
        // The first argument is fixed at true; only isCompleted comes from the caller.
        delegate.F(true, isCompleted);
    }

    @Override
    public void a(int downloadId, long linkedCallbackIdentifier) throws RemoteException {
        if (delegate == null) return;
        delegate.a(downloadId, linkedCallbackIdentifier);
    }

    @Override
    public void a(int downloadId, int lastCallbackProgress, long finalTotal) throws RemoteException {
        if (delegate == null) return;
        delegate.a(downloadId, lastCallbackProgress, finalTotal);
    }

    @Override
    public void a(int downloadId, List<wl2> mSegmentList) throws RemoteException {
        if (delegate == null) return;
        delegate.k(downloadId, mSegmentList);
    }

    @Override
    public void a(int downloadId, int segmentIndex) throws RemoteException {
        if (delegate == null) return;
        // Both ints pass straight through to the delegate's a(int, int).
        delegate.a(downloadId, segmentIndex);
    }

}
