/*
 * Keeps a receipt's id, reference and status; the constructor also accepts a timestamp,
 * transaction id and status message but does not store them.
 */
package app.bill.model;

public class PaymentReceipt{

    public String receiptId;
    public String receiptRef;
    public String receiptStatus;

    public PaymentReceipt(String receiptTimeStamp, String receiptId, String receiptRef,
                          String paymentTransactionId, String receiptStatus,String statusMsg) {
        this.receiptId = receiptId;
        this.receiptRef = receiptRef;
        this.receiptStatus = receiptStatus;
    }
}
