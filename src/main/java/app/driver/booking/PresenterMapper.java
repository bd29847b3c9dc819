package app.driver.booking;

import api.payment.ContactInfo;
import api.payment.GeoPlace;
import api.payment.Location;
import app.driver.status.DispatchFunction;
import app.map.route.RouteRequest;
import app.mapping.LocationMapper;
import app.payment.ResultMapper;
import app.util.Balance;
import driver.session.DriverSession;
import ordertracking.OfferTracker;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.util.Optional;

import java.util.List;

public final class PresenterMapper implements Function {
    public final int type;
    public final InstantOfferPresenter presenter;

    public PresenterMapper(InstantOfferPresenter instantOfferPresenter, int type) {
        this.type = type;
        this.presenter = instantOfferPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        int i5 = this.type;
        InstantOfferPresenter instantOfferPresenter = this.presenter;
        switch (i5) {
            case 0:
                // The pair carries a location first and the dropoff place second (its point and
                // name, as a ContactInfo for the route). Both go to the result mapper, and the
                // location also maps every emitted item.
                Balance balance = (Balance) obj;
                Location location = (Location) balance.first;
                GeoPlace place = (GeoPlace) balance.second;
                ContactInfo contactInfo = null;
                if (place != null) {
                    contactInfo = new ContactInfo();
                    contactInfo.point = place.point;
                    contactInfo.name = place.name;
                }
                // The fetched value is mapped through ResultMapper and then through a type 1
                // mapper of this class, which yields the combined source that is flattened to an
                // Observable.
                SingleMap singleMap = new SingleMap(new SingleMap(new MaybeMap(instantOfferPresenter.responseHandler.fetch(), new DispatchFunction(14)).defaultIfEmpty(Optional.empty()), new ResultMapper(instantOfferPresenter, location, contactInfo, 9)), new PresenterMapper(instantOfferPresenter, 1));
                return new ObservableMap(new SingleFlatMapObservable(singleMap, new DispatchFunction(13)), new LocationMapper(location, 3));
            default:
                // The route through the given points, with this job's items as its steps, asked of
                // the map's routing service.
                return new RouteRequest(((DriverSession) instantOfferPresenter.getSession()).routeService, Observable.just((List) obj), Observable.just(((OfferTracker) instantOfferPresenter.jobInfo).getItems()));
        }
    }
}
