/*
 * Tests the earnings summary, payout history and breakdown, the payout method list with its
 * default and delete actions, and the forms for adding bank, PayPal or Interac and Venmo methods.
 * Express pay is covered too. Screens are hosted through ScheduleTest.host or built with
 * Robolectric, and the tests drive them by clicks and typed text. Results are checked both on
 * screen and at the backend: methods posts getPayoutMethods to the stub server through
 * ScheduleTest.post, so a test can see what was stored. Two tests take the stub server away, one
 * by stopping it and one by putting a JDK HttpServer on its port.
 */
package com.zenlerix.pro.ui.earning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.earning.view.AddBankAccountActivity;
import com.zenlerix.pro.ui.earning.view.EarningsFragment;
import com.zenlerix.pro.ui.earning.view.ExpressPayActivity;
import com.zenlerix.pro.ui.earning.view.PaymentMetodfragment;
import com.zenlerix.pro.ui.earning.view.PayoutMethodActivity;
import com.zenlerix.pro.ui.earning.view.PaypalAndInteracActivity;
import com.zenlerix.pro.ui.earning.view.VenmoActivity;
import com.zenlerix.pro.ui.schedule.ScheduleTest;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The Earnings tab, payout methods, adding one, and express pay. */
public class EarningsTest extends AppTestCase {

    /**
     * Returns the stored payout methods in list order; the IOException is rethrown unchecked so
     * this can be called inside waitUntil lambdas.
     */
    private JsonArray methods() {
        try {
            return ScheduleTest.post(server, "getPayoutMethods", new JsonObject()).getAsJsonArray("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Shared text reader for any root view, used with activity decor views and with dialog
     * windows.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void earningsShowTheSummaryHistoryAndAPayoutsBreakdown() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        FragmentActivity activity = ScheduleTest.host(new EarningsFragment());
        // Waiting for the exact total means the summary has been filled before the transit and
        // estimated amounts are read.
        waitUntil("the summary", () -> text(activity.getWindow().getDecorView(), R.id.tvTotalAmt).equals("$420.00"));
        assertEquals("$95.00", text(activity.getWindow().getDecorView(), R.id.tvTransitAmt));
        assertEquals("$115.00", text(activity.getWindow().getDecorView(), R.id.tvEstimatedAmt));

        RecyclerView history = activity.findViewById(R.id.payoutHistoryRecyclerview);
        // The seeded history holds four entries.
        waitUntil("the history", () -> history.getAdapter() != null && history.getAdapter().getItemCount() == 4);
        // Tapping the first history row opens the breakdown in a dialog, read through its window's
        // decor view.
        ScheduleTest.row(history, 0).itemView.findViewById(R.id.main_rl).performClick();
        Dialog breakdown = ShadowDialog.getLatestDialog();
        View sheet = breakdown.getWindow().getDecorView();
        assertEquals(activity.getString(R.string.not_paid), text(sheet, R.id.tvPayoutStatus));
        assertEquals("xx6789", text(sheet, R.id.tvCardNumber));
        // Breakdown amounts show one decimal place, $100.0 and $15.0, unlike the two-place summary
        // figures.
        assertEquals("$100.0", text(sheet, R.id.tvEarning));
        assertEquals("$15.0", text(sheet, R.id.tvTip));
    }

    @Test
    public void noPayoutYetStillShowsTheHistory() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        // Alice's reply with its payout list emptied, from a server in the stub backend's place.
        JsonObject reply = ScheduleTest.post(server, "getPayoutsList", new JsonObject());
        // Replaces only the payout array with an empty one, leaving the rest of Alice's reply as
        // it was.
        reply.getAsJsonObject("data").add("payout", new JsonArray());
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        // The stub server's port is reused so the app's requests reach the replacement server.
        int port = server.getPort();
        server.stop();
        // This HttpServer answers only /getPayoutsList, with status 200 and the same body each
        // time; the declared length must equal body.length.
        HttpServer payouts = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        payouts.createContext("/getPayoutsList", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        payouts.start();
        // The finally block stops the replacement server even when an assertion fails.
        try {
            FragmentActivity activity = ScheduleTest.host(new EarningsFragment());
            waitUntil("the history", () -> {
                RecyclerView history = activity.findViewById(R.id.payoutHistoryRecyclerview);
                // The history still reaches four entries although the payout list is empty.
                return history != null && history.getAdapter() != null && history.getAdapter().getItemCount() == 4;
            });
            // With no payout, the total stays an empty string rather than a dollar amount.
            assertEquals("", text(activity.getWindow().getDecorView(), R.id.tvTotalAmt));
        } finally {
            // stop(0) closes the server at once, without waiting for exchanges to finish.
            payouts.stop(0);
        }
    }

    @Test
    public void failuresAfterLeavingTheEarningsScreensAreDropped() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        // With the server stopped, every request the screens send fails.
        server.stop();
        EarningsFragment earnings = new EarningsFragment();
        PaymentMetodfragment methods = new PaymentMetodfragment();
        // Each fragment is added and then removed at once with commitNow, so its requests are
        // still open when its screen is gone.
        ScheduleTest.host(earnings).getSupportFragmentManager().beginTransaction().remove(earnings).commitNow();
        ScheduleTest.host(methods).getSupportFragmentManager().beginTransaction().remove(methods).commitNow();
        // Pending replies are delivered only after both fragments have been removed.
        deliverReplies();
        // getActivity is null for a fragment that is no longer attached, confirming both removals
        // still hold after the failures were handled.
        assertNull(earnings.getActivity());
        assertNull(methods.getActivity());
    }

    /** Chooses an option of a payout method's menu and confirms it. */
    private static void choose(RecyclerView list, int position, int option) {
        // Opens the row's menu from imageView_more; the menu is taken as the latest dialog.
        ScheduleTest.row(list, position).itemView.findViewById(R.id.imageView_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // Picks the option, confirms with btnOk, then accepts the AlertDialog that follows with
        // its positive button; this order matters because each step acts on whichever dialog was
        // shown last.
        menu.findViewById(option).performClick();
        menu.findViewById(R.id.btnOk).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void payoutMethodsCanBeMadeDefaultAndDeleted() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        FragmentActivity activity = ScheduleTest.host(new PaymentMetodfragment());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Alice starts with two payout methods.
        waitUntil("the methods", () -> list.getAdapter().getItemCount() == 2);

        choose(list, 1, R.id.radioButtonDefault);
        // Polls the backend until method 1 has isdefault 1; method 0 is then checked for 0, so
        // only one default remains.
        waitUntil("PayPal as default", () -> methods().get(1).getAsJsonObject().get("isdefault").getAsInt() == 1);
        assertEquals(0, methods().get(0).getAsJsonObject().get("isdefault").getAsInt());

        // Deleting position 0 leaves only the PayPal method, recognized by its email.
        choose(list, 0, R.id.radioButtonDelete);
        waitUntil("one method left", () -> list.getAdapter().getItemCount() == 1);
        JsonArray left = methods();
        assertEquals(1, left.size());
        assertEquals("alice.paypal@example.com", left.get(0).getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void addingABankAccountShowsItInTheList() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        // The host is built here rather than through ScheduleTest.host, so its controller can
        // later pause, stop, start and resume it.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        android.widget.FrameLayout container = new android.widget.FrameLayout(activity);
        // The container takes the dashborad_Container id so the fragment can be added into it.
        container.setId(R.id.dashborad_Container);
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.dashborad_Container, new PaymentMetodfragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil("the methods", () -> list.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.txt_add_payput_method).performClick();
        Intent choose = nextStarted(activity);
        assertEquals(PayoutMethodActivity.class.getName(), choose.getComponent().getClassName());
        // The host is paused and stopped as it would be behind the new screen, then started and
        // resumed at the end, after which the list shows three methods.
        host.pause().stop();
        PayoutMethodActivity methods = Robolectric.buildActivity(PayoutMethodActivity.class, choose).setup().get();
        // Alice is offered the bank option but not Venmo, and her bank form is for Canada.
        assertEquals(View.VISIBLE, methods.findViewById(R.id.rlBank).getVisibility());
        assertEquals(View.GONE, methods.findViewById(R.id.rlVenmo).getVisibility());
        methods.findViewById(R.id.rlBank).performClick();
        Intent form = nextStarted(methods);
        assertEquals("Canada", form.getStringExtra("country"));

        AddBankAccountActivity bank = Robolectric.buildActivity(AddBankAccountActivity.class, form).setup().get();
        ((EditText) bank.findViewById(R.id.etBankTransit)).setText("54321");
        ((EditText) bank.findViewById(R.id.etBankInstitution)).setText("002");
        ((EditText) bank.findViewById(R.id.etBankAccount)).setText("1234567890");
        // Transit, institution and account are filled in before the add button is clicked.
        bank.findViewById(R.id.btnAddBankDetails).performClick();
        // Waits until the form finishes, then checks that it set RESULT_OK.
        waitUntil("the account to be added", bank::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bank).getResultCode());
        // That result is handed to the chooser as the reply to its form intent, and the chooser
        // then finishes as well.
        shadowOf(methods).receiveResult(form, Activity.RESULT_OK, new Intent());
        assertTrue(methods.isFinishing());

        host.start().resume();
        waitUntil("the new method in the list", () -> list.getAdapter().getItemCount() == 3);
        // The new method is third in the backend list and keeps the account number as typed.
        assertEquals("1234567890", methods().get(2).getAsJsonObject().get("accountNumber").getAsString());
    }

    @Test
    public void payoutTypesOfferedFollowCurrencyAndCountry() throws IOException {
        saveLogin("victor.verify@example.com", "2222");
        // Victor is offered both bank and Venmo, and his bank form is for the United States.
        PayoutMethodActivity us = Robolectric.buildActivity(PayoutMethodActivity.class).setup().get();
        assertEquals(View.VISIBLE, us.findViewById(R.id.rlBank).getVisibility());
        assertEquals(View.VISIBLE, us.findViewById(R.id.rlVenmo).getVisibility());
        us.findViewById(R.id.rlBank).performClick();
        assertEquals("United States", nextStarted(us).getStringExtra("country"));

        // A second login replaces Victor with Bianca before the next screen is built; she is
        // offered bank but not Venmo.
        saveLogin("bianca.bank@example.com", "4444");
        PayoutMethodActivity uk = Robolectric.buildActivity(PayoutMethodActivity.class).setup().get();
        assertEquals(View.VISIBLE, uk.findViewById(R.id.rlBank).getVisibility());
        assertEquals(View.GONE, uk.findViewById(R.id.rlVenmo).getVisibility());
    }

    /**
     * Opens AddBankAccountActivity with only the country extra set, which decides the fields the
     * form checks.
     */
    private static AddBankAccountActivity bankForm(String country) {
        return Robolectric.buildActivity(AddBankAccountActivity.class,
                new Intent().putExtra("country", country)).setup().get();
    }

    @Test
    public void eachBankFormNamesItsFirstEmptyField() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        AddBankAccountActivity ca = bankForm("Canada");
        // Each click with a field still empty shows a toast for the first missing one, in the
        // order transit, institution, account number.
        ca.findViewById(R.id.btnAddBankDetails).performClick();
        assertEquals(ca.getString(R.string.please_enter_transit), ShadowToast.getTextOfLatestToast());
        ((EditText) ca.findViewById(R.id.etBankTransit)).setText("54321");
        ca.findViewById(R.id.btnAddBankDetails).performClick();
        assertEquals(ca.getString(R.string.please_enter_institution), ShadowToast.getTextOfLatestToast());
        ((EditText) ca.findViewById(R.id.etBankInstitution)).setText("002");
        ((EditText) ca.findViewById(R.id.etBankAccount)).setText("   ");
        // An account of three spaces counts as empty, so the account number message still appears.
        ca.findViewById(R.id.btnAddBankDetails).performClick();
        assertEquals(ca.getString(R.string.please_enter_account_number), ShadowToast.getTextOfLatestToast());

        AddBankAccountActivity us = bankForm("United States");
        ((EditText) us.findViewById(R.id.etAccuntNumber)).setText("123456789");
        // The US form asks for the routing number once an account number is given.
        us.findViewById(R.id.btnAddBankDetails).performClick();
        assertEquals(us.getString(R.string.please_enter_routing_number), ShadowToast.getTextOfLatestToast());
        ((EditText) us.findViewById(R.id.etRoutingNumber)).setText("12345");
        // A 5-digit routing number passes the local check and goes to the backend, whose refusal
        // comes in a dialog while the form stays open.
        us.findViewById(R.id.btnAddBankDetails).performClick();
        // The backend's check of the routing number comes back as a message.
        waitUntil("the backend's message", () -> ShadowDialog.getLatestDialog() != null
                && ScheduleTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The routing number must have 9 digits"));
        assertFalse(us.isFinishing());

        AddBankAccountActivity uk = bankForm("United Kingdom");
        uk.findViewById(R.id.btnAddBankDetails).performClick();
        // The UK form asks first for a sort code, then for an account number.
        assertEquals(uk.getString(R.string.please_enter_sort_code), ShadowToast.getTextOfLatestToast());
        ((EditText) uk.findViewById(R.id.etSortCode)).setText("12-34-56");
        uk.findViewById(R.id.btnAddBankDetails).performClick();
        assertEquals(uk.getString(R.string.please_enter_account_number), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paypalInteracAndVenmoCheckTheirFieldsBeforeAdding() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        // isPaypal false opens the same screen for Interac.
        PaypalAndInteracActivity interac = Robolectric.buildActivity(PaypalAndInteracActivity.class,
                new Intent().putExtra("isPaypal", false)).setup().get();
        EditText email = interac.findViewById(R.id.editText_paypal);
        interac.findViewById(R.id.textView_add_paypal).performClick();
        assertEquals(interac.getString(R.string.please_enter_email), ShadowToast.getTextOfLatestToast());
        // An address without a domain is refused before sending, since the backend still lists two
        // methods after the click.
        email.setText("alice.interac");
        interac.findViewById(R.id.textView_add_paypal).performClick();
        assertEquals(2, methods().size());
        email.setText("alice.interac@example.com");
        interac.findViewById(R.id.textView_add_paypal).performClick();
        waitUntil("the Interac account", interac::isFinishing);
        JsonObject added = methods().get(2).getAsJsonObject();
        // Interac is stored as type 2.
        assertEquals(2, added.get("type").getAsInt());
        assertEquals("alice.interac@example.com", added.get("email").getAsString());

        VenmoActivity venmo = Robolectric.buildActivity(VenmoActivity.class).setup().get();
        venmo.findViewById(R.id.tvAddVenmo).performClick();
        assertEquals(venmo.getString(R.string.please_enter_the_mobile_number), ShadowToast.getTextOfLatestToast());
        ((EditText) venmo.findViewById(R.id.etVenmoNumber)).setText("2125550199");
        venmo.findViewById(R.id.tvAddVenmo).performClick();
        waitUntil("the Venmo account", venmo::isFinishing);
        // The typed number 2125550199 is stored with a leading 1, as 12125550199.
        assertEquals("12125550199", methods().get(3).getAsJsonObject().get("phone").getAsString());
    }

    @Test
    public void expressPayPaysOutTheUnpaidEarningsOnce() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        ExpressPayActivity pay = Robolectric.buildActivity(ExpressPayActivity.class).setup().get();
        // The total follows from the figures below: 100.00 earnings plus 15.00 tips minus the 1.73
        // fee gives 113.27.
        waitUntil("the figures", () -> text(pay.getWindow().getDecorView(), R.id.tvTotal).equals("CA$113.27"));
        assertEquals("CA$100.00", text(pay.getWindow().getDecorView(), R.id.tvEarnings));
        assertEquals("CA$15.00", text(pay.getWindow().getDecorView(), R.id.tvTips));
        assertEquals("-$1.73", text(pay.getWindow().getDecorView(), R.id.tvExpressFee));
        assertTrue(pay.findViewById(R.id.cardConfirmDeposit).isEnabled());
        pay.findViewById(R.id.cardConfirmDeposit).performClick();
        waitUntil("the payout", pay::isFinishing);
        // The toast states the amount paid without a currency sign.
        assertEquals("Express pay of 113.27 is on its way", ShadowToast.getTextOfLatestToast());

        // Nothing is left to pay out, so the button is off.
        ExpressPayActivity again = Robolectric.buildActivity(ExpressPayActivity.class).setup().get();
        // A new screen loads the figures again, and its total of CA$0.00 shows the first payout
        // cleared the unpaid amounts.
        waitUntil("the figures", () -> text(again.getWindow().getDecorView(), R.id.tvTotal).equals("CA$0.00"));
        assertFalse(again.findViewById(R.id.cardConfirmDeposit).isEnabled());
    }
}
