package app.map.route;

import app.routing.RouteService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlin.Pair;

/** A route to ask the service for: the list of points to pass and the list of steps, each the first its stream gives. */
public final class RouteRequest {
    public final RouteService service;
    /** Emits the pair (points, steps) once both are collected. */
    public final Single<Pair<List, List>> result;

    public RouteRequest(RouteService service, Observable points, Observable steps) {
        this.service = service;
        this.result = Single.zip(points.firstOrError(), steps.firstOrError(), (p, s) -> new Pair<>((List) p, (List) s));
    }
}
