/*
 * Function used in PaymentAccountManager's account submission chain, holding the manager and the
 * account map. caseIndex 0 hands an AccountList's items to the manager's BatchProcessor with a
 * PaymentStep, and any other index submits the map again using a WalletRecord's channel and
 * password.
 */
package app.payments;

import profile.PaymentStep;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Map;

import app.model.AccountList;
import app.model.WalletRecord;

public final class AccountMapper implements Function {
    public final int caseIndex;

    public final PaymentAccountManager manager;

    public final Map map;

    public AccountMapper(PaymentAccountManager paymentAccountManager, Map map, int caseIndex) {
        this.caseIndex = caseIndex;
        this.manager = paymentAccountManager;
        this.map = map;
    }

    @Override
    public final Object apply(Object obj) {
        int caseIndex = this.caseIndex;
        Map map = this.map;
        PaymentAccountManager paymentAccountManager = this.manager;
        switch (caseIndex) {
            case 0: {
                AccountList accountList = (AccountList) obj;
                ArrayList items = accountList.items;
                // The PaymentStep receives the same map and the list itself; submitAccounts
                // flat-maps its response into this case with the entries it was given.
                PaymentStep paymentStep = new PaymentStep(paymentAccountManager, accountList, map, 3);
                return paymentAccountManager.processor.process(items, paymentStep, accountList);
            }
            default: {
                WalletRecord walletRecord = (WalletRecord) obj;
                return paymentAccountManager.submitAccounts(walletRecord.channel, walletRecord.password, map);
            }
        }
    }
}
