/*
 * Plain bill holder with public string fields; toString returns only the description, so any
 * widget that renders the object through toString shows that text.
 */
package app.bill.model;

public class BillDetails {
    public String amount;
    public String billId,name,description;
    public String extra,code;


    public BillDetails(String amount, String billID, String dueDate, String name,String description,String code,String extra,String issueDate) {

        // dueDate and issueDate appear only in this printout; no field keeps them.
        System.out.println("amount = " + amount + ", billID = " + billID + ", dueDate = " + dueDate + ", name = " + name + ", description = " + description + ", issueDate = " + issueDate);
        this.amount = amount;
        this.billId = billID;
        this.name = name;
        this.description=description;
        this.extra=extra;
        this.code=code;
    }

    @Override
    public String toString() {
        return description;
    }
}
