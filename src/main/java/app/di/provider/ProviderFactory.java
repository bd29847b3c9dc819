/*
 * Supplies one of three fixed values, chosen by the kind number given at construction: kind 0
 * gives a set of PaymentOption values, kind 1 gives a set of PaymentMethod values, and any other
 * kind gives a SizedClassRegistry filled with payment message classes and numbered entries. The
 * source object is only cast and passed to getClass, which throws if it is null or of the wrong
 * type. Its contents are never read. Every call to get builds a fresh value, and
 * ServiceComponentImpl wraps kinds 0 and 1 in Memoizer.memoize so that each set is built once per
 * component.
 */
package app.di.provider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import api.payment.MtnPaymentRequestData;
import api.payment.MtnPaymentResponseData;
import api.payment.PaymentAccountRequestData;
import api.payment.PaymentMessage01;
import api.payment.PaymentMessage02;
import api.payment.PaymentMessage03;
import api.payment.PaymentMessage04;
import api.payment.PaymentMessage05;
import api.payment.PaymentMessage06;
import api.payment.PaymentMessage07;
import api.payment.PaymentMessage08;
import api.payment.PaymentMessage09;
import api.payment.PaymentMessage10;
import api.payment.PaymentMessage11;
import api.payment.PaymentMessage12;
import api.payment.PaymentMessage13;
import api.payment.PaymentMessage14;
import api.payment.PaymentMessage15;
import api.payment.PaymentMessage16;
import api.payment.PaymentMessage17;
import api.payment.PaymentMessage18;
import api.payment.PaymentMessage19;
import api.payment.PaymentMessage20;
import api.payment.PaymentMessage21;
import api.payment.PaymentMessage22;
import api.payment.PaymentMessage23;
import api.payment.PaymentMessage24;
import api.payment.PaymentMessage25;
import api.payment.PaymentMessage26;
import api.payment.PaymentMessage27;
import api.payment.PaymentMessage28;
import api.payment.PaymentMessage29;
import api.payment.PaymentMessage30;
import api.payment.PaymentMessage31;
import api.payment.PaymentMessage32;
import api.payment.PaymentMessage33;
import api.payment.PaymentMessage34;
import api.payment.PaymentMessage35;
import api.payment.PaymentMessage36;
import api.payment.PaymentMessage37;
import api.payment.PaymentMessage38;
import api.payment.PaymentMessage39;
import api.payment.PaymentMessage40;
import api.payment.PaymentMessage41;
import api.payment.PaymentMessage42;
import api.payment.SizedClassRegistry;

import app.common.Patterns;
import app.di.inject.ServiceProvider;
import app.payment.PaymentMethod;
import app.payment.PaymentOption;
import app.pool.SharedFunctions;
import app.registry.ClassRegistry;

import settings.CacheFactory;

/**
 * One class serves several provider roles and the kind field picks the role, so adding a role
 * means adding a branch in get and possibly in buildSet.
 */
public final class ProviderFactory implements ServiceProvider {
    /**
     * Unknown values are not rejected: anything other than 0 or 1 falls into the registry branch
     * of get.
     */
    public final int kind;
    /**
     * Must be a SharedFunctions for kinds 0 and 1 and a CacheFactory for the others; a mismatch
     * shows up only when get runs, as a ClassCastException.
     */
    public final Object source;

    /**
     * The source comes first and the kind second, so new ProviderFactory(module, 1) in
     * ServiceComponentImpl yields the PaymentMethod set.
     */
    public ProviderFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    /**
     * Each returned set holds BY_MTN, BY_FAWRY and BY_CARD, as PaymentOption values for kind 0 and
     * as PaymentMethod values for every other kind. Each call returns a new mutable HashSet, so a
     * caller that changes it does not affect later calls.
     */
    public final HashSet buildSet() {
        switch (this.kind) {
            // The cast and the getClass call throw before any set is built if source is null or is
            // not a SharedFunctions.
            case 0:
                ((SharedFunctions) this.source).getClass();
                return new HashSet<>(Arrays.asList(new PaymentOption[] {
                        PaymentOption.BY_MTN, PaymentOption.BY_FAWRY, PaymentOption.BY_CARD}));
            // Reached for kind 1 from get, and also for any kind other than 0 when buildSet is
            // called directly.
            default:
                ((SharedFunctions) this.source).getClass();
                return new HashSet<>(Arrays.asList(new PaymentMethod[] {
                        PaymentMethod.BY_MTN, PaymentMethod.BY_FAWRY, PaymentMethod.BY_CARD}));
        }
    }

    /**
     * The return type is Object, so callers cast the result to Set or ClassRegistry according to
     * the kind they built.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return buildSet();
            // Kind 1 goes through the default branch of buildSet and so gets the PaymentMethod
            // set.
            case 1:
                return buildSet();
            // Any kind other than 0 or 1, for example 2, builds the registry below, and its source
            // must pass the CacheFactory cast.
            default:
                ((CacheFactory) this.source).getClass();
                // The registry is created with argument 5. Three classes go into primaryTypes and
                // forty-one into secondaryTypes, each added by class reference. PaymentMessage09
                // is not added to either set; instances of it are stored in entries further down.
                ClassRegistry registry = new SizedClassRegistry(5);
                ((Set) registry.primaryTypes).add(PaymentMessage05.class);
                ((Set) registry.primaryTypes).add(PaymentMessage13.class);
                ((Set) registry.primaryTypes).add(PaymentMessage20.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage07.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage08.class);
                ((Set) registry.secondaryTypes).add(PaymentAccountRequestData.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage06.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage03.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage04.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage21.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage40.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage17.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage19.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage15.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage16.class);
                ((Set) registry.secondaryTypes).add(MtnPaymentRequestData.class);
                ((Set) registry.secondaryTypes).add(MtnPaymentResponseData.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage30.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage01.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage02.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage41.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage18.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage10.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage11.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage12.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage14.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage38.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage39.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage32.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage33.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage35.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage37.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage27.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage29.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage23.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage25.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage22.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage24.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage26.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage28.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage31.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage42.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage34.class);
                ((Set) registry.secondaryTypes).add(PaymentMessage36.class);
                // Entries keyed by number, filled through shared helpers
                androidx.datastore.preferences.protobuf.i_2.z(23, (Map) registry.entries, 1473);
                // Each helper call receives a small integer, the entries map and a key. The keys
                // run consecutively from 1473 to 1497 in this block, and the later blocks use 1608
                // to 1611, 1653 to 1656, 1716 to 1719 and 1762 to 1765. Map.put with a key already
                // present replaces the earlier value, so a new direct entry needs a key outside
                // these ranges.
                androidx.datastore.preferences.protobuf.i_2.z(24, (Map) registry.entries, 1474);
                androidx.datastore.preferences.protobuf.i_2.z(21, (Map) registry.entries, 1475);
                androidx.datastore.preferences.protobuf.i_2.z(22, (Map) registry.entries, 1476);
                androidx.datastore.preferences.protobuf.i_2.s(26, (Map) registry.entries, 1477);
                androidx.datastore.preferences.protobuf.i_2.s(27, (Map) registry.entries, 1478);
                androidx.datastore.preferences.protobuf.i_2.s(6, (Map) registry.entries, 1479);
                androidx.datastore.preferences.protobuf.i_2.s(7, (Map) registry.entries, 1480);
                androidx.datastore.preferences.protobuf.i_2.A(0, (Map) registry.entries, 1481);
                androidx.datastore.preferences.protobuf.i_2.A(1, (Map) registry.entries, 1482);
                // Patterns.putEntry takes arguments of the same shape as the i_2 helpers, an
                // integer, the map and a key, here under 1483 and 1484.
                Patterns.putEntry(21, (Map) registry.entries, 1483);
                Patterns.putEntry(22, (Map) registry.entries, 1484);
                androidx.datastore.preferences.protobuf.i_2.z(9, (Map) registry.entries, 1485);
                androidx.datastore.preferences.protobuf.i_2.z(10, (Map) registry.entries, 1486);
                androidx.datastore.preferences.protobuf.i_2.s(12, (Map) registry.entries, 1487);
                androidx.datastore.preferences.protobuf.i_2.s(24, (Map) registry.entries, 1488);
                androidx.datastore.preferences.protobuf.i_2.s(25, (Map) registry.entries, 1489);
                androidx.datastore.preferences.protobuf.i_2.s(4, (Map) registry.entries, 1490);
                androidx.datastore.preferences.protobuf.i_2.s(5, (Map) registry.entries, 1491);
                androidx.datastore.preferences.protobuf.i_2.z(28, (Map) registry.entries, 1492);
                androidx.datastore.preferences.protobuf.i_2.z(29, (Map) registry.entries, 1493);
                Patterns.putEntry(19, (Map) registry.entries, 1494);
                Patterns.putEntry(20, (Map) registry.entries, 1495);
                androidx.datastore.preferences.protobuf.i_2.z(7, (Map) registry.entries, 1496);
                androidx.datastore.preferences.protobuf.i_2.z(8, (Map) registry.entries, 1497);
                // The keys jump here from 1497 to 1608; nothing in this method fills the gap.
                androidx.datastore.preferences.protobuf.i_2.z(3, (Map) registry.entries, 1608);
                androidx.datastore.preferences.protobuf.i_2.z(4, (Map) registry.entries, 1609);
                androidx.datastore.preferences.protobuf.i_2.z(5, (Map) registry.entries, 1610);
                androidx.datastore.preferences.protobuf.i_2.z(6, (Map) registry.entries, 1611);
                // A second jump, from 1611 to 1653, again with no entries in between.
                androidx.datastore.preferences.protobuf.i_2.s(10, (Map) registry.entries, 1653);
                androidx.datastore.preferences.protobuf.i_2.s(11, (Map) registry.entries, 1654);
                androidx.datastore.preferences.protobuf.i_2.s(8, (Map) registry.entries, 1655);
                androidx.datastore.preferences.protobuf.i_2.s(9, (Map) registry.entries, 1656);
                ((Map) registry.entries).put(1716, new PaymentMessage09(10));
                ((Map) registry.entries).put(1717, new PaymentMessage09(11));
                ((Map) registry.entries).put(1718, new PaymentMessage09(12));
                ((Map) registry.entries).put(1719, new PaymentMessage09(13));
                // The x helper is used only for the last four keys, 1762 to 1765, after the four
                // PaymentMessage09 instances built with arguments 10 to 13 under keys 1716 to
                // 1719.
                androidx.datastore.preferences.protobuf.i_2.x(22, (Map) registry.entries, 1762);
                androidx.datastore.preferences.protobuf.i_2.x(23, (Map) registry.entries, 1763);
                androidx.datastore.preferences.protobuf.i_2.x(24, (Map) registry.entries, 1764);
                androidx.datastore.preferences.protobuf.i_2.x(25, (Map) registry.entries, 1765);
                // The registry is not cached, so every call to get for this kind repeats all of
                // the registration above.
                return registry;
        }
    }
}
