package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import common.SessionTimer;

import org.junit.After;
import org.junit.Test;

public class DashboardTest extends GatewayTest {

    @After
    public void restoreIdleTime() {
        SessionTimer.idleTime = 5 * 60 * 1000;
    }

    @Test
    public void everyTileOpensItsScreen() {
        Activity dashboard = AppRun.login("1000001", "1234");
        Object[][] tiles = {
                {R.id.balanceEnquary, BalanceEnquary.class}, {R.id.miniStatement, MiniStatement.class},
                {R.id.cashdeposit, CashDeposit.class}, {R.id.cashwithdraw, CashWithdrawal.class},
                {R.id.openaccount, OpenAccount.class}, {R.id.openaccountreport, OpenAccountReports.class},
                {R.id.ScanQr, DisplayQrCode.class}, {R.id.PartnerServices, PartnerServices.class},
                {R.id.moneyReceive, MoneyRecieveFullfilment.class}, {R.id.FundsTransfer, FundsTransfer.class},
                {R.id.billPayments, BillPaymentsList.class}, {R.id.changepin, ChangePin.class},
                {R.id.logout, MainActivity.class}};
        for (Object[] tile : tiles) {
            AppRun.tap(dashboard, (Integer) tile[0]);
            assertEquals(tile[1], AppRun.next().getClass());
        }
    }

    @Test
    public void forgotPinOpensChangePin() {
        AppRun.tap(AppRun.loginScreen(), R.id.forget7);
        assertTrue(AppRun.next() instanceof ChangePin);
    }

    @Test
    public void idleSessionReturnsToLogin() {
        SessionTimer.idleTime = 200;
        assertTrue(AppRun.login("1000001", "1234") instanceof DashBoard);
        assertTrue(AppRun.awaitNext() instanceof MainActivity);
    }
}
