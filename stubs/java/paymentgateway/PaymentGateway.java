package paymentgateway;

/**
 * Stand-in for the online payment gateway, a billing service that can't be had here. It takes a
 * payment request and always answers that the payment was not made; it never reports a payment as
 * paid.
 */
public final class PaymentGateway {

    public interface Callback {
        void onResult(boolean paid, String message);
    }

    private PaymentGateway() {
    }

    public static void pay(String description, String amount, Callback callback) {
        callback.onResult(false, "Payment of " + amount + " for " + description + " was not completed");
    }
}
