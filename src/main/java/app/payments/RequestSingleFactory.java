/*
 * Turns an incoming stream element into a gateway call for one account and one formatted locale.
 * Each kind reads a channel from a differently shaped element, builds a RequestPayload from
 * accountId, that channel and AddressFormatter.format(locale), and sends it through the ApiClient
 * behind owner.api.gateway. Kinds 2 and up encode a protobuf body with ProtoCodec first and turn
 * an encoding IOException into Single.error. Their responses then pass through
 * GatewayResponseMapper kinds 0, 1 and 2. All fields are fixed at construction, so one instance
 * serves every element of a stream for the same account.
 */
package app.payments;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.io.IOException;

import api.payment.Channel;
import api.payment.CardListRequest;
import api.payment.Money;
import api.payment.NameRequest;
import api.payment.TokenRequest;

import model.ChannelHolder;
import model.DeepLinkRequest;
import model.PaymentRecord;
import model.Receipt;
import model.RequestPayload;
import model.WalletRequest;

import paymentresult.PaymentResult;

import channelrequest.ChannelRequest;

import holder.LinkConfig;

import links.ShortLinkStore;

import remote.ApiClient;

import gateway.GatewayResponseMapper;
import gateway.PaymentGateway;

import pairs.Pair;

import text.AddressFormatter;

import codec.ProtoCodec;

/**
 * {@link RequestSingleFactory} builds a request for the element being passed,
 * sends it through the payment gateway and returns the resulting {@link Single}.
 * */
public final class RequestSingleFactory implements Function {

    /**
     * Selects the branch in apply: 0 wallet, 1 deep link, 2 card list, 3 token, and any other
     * value the name request.
     */
    public final int kind;
    public final PaymentService owner;
    /**
     * The account placed in every payload; kind 1 also appends it to the wallet link.
     */
    public final Channel accountId;
    /**
     * Passed through AddressFormatter.format for every payload.
     */
    public final Money locale;

    public RequestSingleFactory(PaymentService owner, Channel accountId, Money locale, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.accountId = accountId;
        this.locale = locale;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                // Kind 0 expects a Receipt and reads it through its ChannelHolder supertype only
                // to get the channel.
                ChannelHolder channelHolder = (Receipt) obj;
                Channel channel = channelHolder.channel;
                PaymentGateway gateway = owner.api.gateway;
                // The wallet request wraps the payload without setting a body.
                WalletRequest walletRequest = new WalletRequest(new RequestPayload(accountId, channel, AddressFormatter.format(locale)));
                return ((ApiClient) gateway.client).service.send(walletRequest);
            }
            case 1: {
                // Kind 1 expects a PaymentRecord and builds two links by plain concatenation onto
                // linkConfig.baseLink, so any separator before the query parameters must already
                // be part of baseLink.
                ChannelHolder links = (PaymentRecord) obj;
                LinkConfig linkConfig = owner.linkConfig;
                String baseLink = linkConfig.baseLink;
                String walletLink = baseLink + "NAVIGATION_INFO_TYPE=NAVIGATE_TO_WALLET_TYPE&NAVIGATE_TO_WALLET_ID_KEY=" + accountId;
                ((ShortLinkStore) linkConfig.shortLinks.store).storeLink("short_link_tag", walletLink);
                String savedPageLink = baseLink + "NAVIGATION_INFO_TYPE=NAVIGATE_TO_SAVED_PAGE_TYPE";
                Channel channel = links.channel;
                PaymentGateway gateway = owner.api.gateway;
                DeepLinkRequest deepLinkRequest = new DeepLinkRequest(new RequestPayload(accountId, channel, AddressFormatter.format(locale)));
                // Only the saved-page link travels with the deep-link request.
                deepLinkRequest.link = savedPageLink;
                return ((ApiClient) gateway.client).service.send(deepLinkRequest);
            }
            case 2: {
                // Kind 2 takes the channel from a ChannelRequest and sends an empty
                // CardListRequest as the body.
                ChannelRequest request = (ChannelRequest) obj;
                Channel channel = (Channel) request.channel;
                PaymentGateway gateway = owner.api.gateway;
                RequestPayload payload = new RequestPayload(accountId, channel, AddressFormatter.format(locale));
                try {
                    payload.body = ProtoCodec.encode(new CardListRequest());
                } catch (IOException e) {
                    // Returning an error Single keeps the failure inside the stream instead of
                    // throwing from apply.
                    return Single.error(e);
                }
                Single single = ((ApiClient) gateway.client).service.send(payload);
                return new SingleMap<>(single, new GatewayResponseMapper(gateway, 0));
            }
            case 3: {
                PaymentResult result = (PaymentResult) obj;
                Channel channel = (Channel) result.channel;
                // The token is fetched when apply runs, before any subscription, so a slow or
                // failing fetch blocks or throws from apply itself rather than inside the Single.
                String idToken = owner.configClient.fetch().token();
                PaymentGateway gateway = owner.api.gateway;
                RequestPayload payload = new RequestPayload(accountId, channel, AddressFormatter.format(locale));
                try {
                    TokenRequest tokenRequest = new TokenRequest();
                    tokenRequest.token = idToken;
                    payload.body = ProtoCodec.encode(tokenRequest);
                } catch (IOException e) {
                    return Single.error(e);
                }
                Single single = ((ApiClient) gateway.client).service.send(payload);
                return new SingleMap<>(single, new GatewayResponseMapper(gateway, 1));
            }
            default: {
                // The default kind expects a Pair of a channel and the new name.
                Pair cardPair = (Pair) obj;
                Channel channel = (Channel) cardPair.first;
                String name = (String) cardPair.second;
                PaymentGateway gateway = owner.api.gateway;
                RequestPayload payload = new RequestPayload(accountId, channel, AddressFormatter.format(locale));
                NameRequest nameRequest = new NameRequest();
                nameRequest.name = name;
                Single single;
                try {
                    payload.body = ProtoCodec.encode(nameRequest);
                    Single response = ((ApiClient) gateway.client).service.send(payload);
                    // SingleFlatMap requires GatewayResponseMapper kind 2 to return a Single, not
                    // a plain value.
                    single = new SingleFlatMap<>(response, new GatewayResponseMapper(gateway, 2));
                } catch (IOException e) {
                    // After an encoding failure, the flatMap below passes this error through and
                    // never calls RequestMapper.
                    single = Single.error(e);
                }
                // Each successful response goes on to RequestMapper kind 3, which expects a
                // PaymentEvent.
                return new SingleFlatMap<>(single, new RequestMapper(owner, 3));
            }
        }
    }
}
