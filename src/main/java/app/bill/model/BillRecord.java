/*
 * Record of a bill's reference, customer, status, amount text, due date and note, with no
 * behavior.
 */
package app.bill.model;

public class BillRecord {
     public String reference;
    public  String customerName;
     public String status;
     public    String amountText;
     public String dueDate;
     public   String note;

}
