package com.razorpay.razorpay_flutter;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment SDK's Flutter delegate, a payment service that isn't rebuilt: its generated member
 * `a` hands a string result to the delegate, which keeps it for the Flutter side.
 */
public class RazorpayDelegate {
    public final List<String> results = new ArrayList<>();

    public static void a(RazorpayDelegate delegate, String result) {
        delegate.results.add(result);
    }
}
