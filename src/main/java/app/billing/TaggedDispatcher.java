/*
 * Multipurpose callback whose behaviour depends on kind and on how each constructor filled first
 * and second. Kind 3 forwards a named message with a map to its target. The Context constructor
 * prepares a factory used by zza_5. Instances from the general constructor route throwables to a
 * sink or string pairs to an app-event listener.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.Map;

import w4.ak1;
import w4.d71;
import w4.fk1;
import w4.gq1;
import w4.hl0;
import w4.jl1;
import w4.n80;
import w4.nv1;
import w4.pk1;
import w4.rp1;

public final class TaggedDispatcher implements hl0,nv1, pk1 {
    // Selects which callback behaviour this instance carries out.
    public final int kind;
    public final Object second;

	public final Object first;

	public TaggedDispatcher(int kind, Object second, Object first) {
		this.kind = kind;
		this.second = second;
		this.first = first;
	}

	public TaggedDispatcher(BillingResult billingResult, ArrayList list) {
		kind = 0;
		second = list;
		first = billingResult;
	}

    public TaggedDispatcher(Map map) {
		kind = 3;
        second = "sendMessageToNativeJs";
        first = map;
    }

	@Override
	public final jl1 zza_5() {
		// This works only for the Context constructor: second is the application context, and
		// first is the gq1 factory whose own zza_5 result is passed to rp1.
		return new rp1((Context) this.second, ((gq1) ((pk1) first)).zza_5());
	}

	@Override
	public final void zza(Throwable throwable) {
		switch (kind) {
			case 3 -> {
			}
			// For every kind except 3, second must be an fk1 sink and first an ak1 report. The
			// report records the throwable and zzf(false) before it goes to the sink.
			default -> {
				fk1 sink = (fk1) this.second;
				ak1 report = (ak1) this.first;
				report.f(throwable);
				report.zzf(false);
				sink.a(report);
			}
        }
    }

    @Override
	public final void zzb(Object target) {
		switch (kind) {
			// Only kind 3 acts here, calling L on the target with the fixed message name and the
			// stored map; other kinds ignore the call.
			case 3 -> {
				((n80) target).L((String) this.second, (Map) this.first);
			}
			default -> {

			}
		}
	}

    @Override
	public final void zza_2(Object listener) {
		((d71) listener).onAppEvent((String) this.second, (String) this.first);
    }

	public TaggedDispatcher(Context context) {
		kind = 5;
	gq1 factory = new gq1();
	// Keeps the application context rather than the one passed in, so the instance does not hold a
	// shorter-lived context.
	this.second = context.getApplicationContext();
	this.first = factory;
	}
}
