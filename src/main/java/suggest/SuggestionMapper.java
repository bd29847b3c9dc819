/*
 * Turns a route into a LocalizedName for suggestion display. buildResult splits the route's place
 * into eight address slots. It drops later slots that repeat the formatter's previous place and
 * leading slots already spelled out by the query, then joins the rest with ", " into full, primary
 * and secondary text. Those texts are built in StringBuilders of the formatter's shared builder,
 * which each call fills and then empties, so calls must not interleave. The route's kind then
 * chooses between ChannelState.fill and a plain, text-only result.
 */
package suggest;

import address.AddressName;

import binding.CacheHolder;

import app.util.LocalizedName;

import app.format.FormatterContext;
import app.format.NumberFormatter;

import api.payment.GeoPlace;
import api.payment.Location;
import geo.PlaceKind;
import api.payment.Route;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.regex.Pattern;

import logging.Logger;

import naming.ChannelState;

import services.LocationSource;

import strings.ResourceStrings;

import text.AddressFormatter;

import app.driver.rx.ActionConsumer;
import app.driver.rx.LocationTrackingPresenter;

public final class SuggestionMapper {

	public final LocationSource eventSource;
	/**
	 * Shared formatting state; its builder's three StringBuilders carry text only within one
	 * buildResult call.
	 */
	public final ChannelState formatter;

	/**
	 * Builds the formatter from the context's translator and number formatter, then subscribes it
	 * to the event source's result subject; that subscription is added to a CompositeDisposable
	 * local to this constructor.
	 */
	public SuggestionMapper(final FormatterContext formatterContext, final LocationSource eventSource) {
		Logger.getLogger(SuggestionMapper.class);
		final CompositeDisposable disposable = new CompositeDisposable();
		final ResourceStrings translation = formatterContext.getTranslator();
		final NumberFormatter numberFormatter = formatterContext.getNumberFormatter();
		formatter = new ChannelState();
		formatter.log = Logger.getLogger(ChannelState.class);
		formatter.builder = new CacheHolder(27);
		formatter.strings = translation;
		formatter.numberFormatter = numberFormatter;
		this.eventSource = eventSource;
		disposable.add(((LocationTrackingPresenter) eventSource).resultSubject.subscribe(new ActionConsumer(formatter, 6)));
	}

	/**
	 * Returns null for a null route; otherwise the route's place and query give the text, and its
	 * kind decides how the result is completed.
	 */
	public final LocalizedName buildResult(final Route route) {
		LocalizedName result;
		if (route == null) {
			result = null;
		} else {
			result = new LocalizedName();
			final PlaceKind kind = route.kind;
			final GeoPlace place = route.place;
			final String query = route.query;
			final Location location = route.location;
			final ChannelState channelState = this.formatter;
			AddressName localizedShortNameBuilder;
			if (place == null) {
				localizedShortNameBuilder = null;
			} else {
				// Slots 0 to 7 are read from the split parts, and a null slot counts as absent.
				final String[] sourceOrNameParts = ChannelState.splitParts(place);
				// index of the first non-empty part
				int firstPart;
				// firstPart stays 8 when all eight slots are null.
				for (firstPart = 0; firstPart < 8 && sourceOrNameParts[firstPart] == null; firstPart++) {
				}
				final GeoPlace mSourceOrNameLocation = (GeoPlace) channelState.lastPlace;
				// start of the trailing parts that equal those of the previous place
				int firstVisiblePosition = 8;
				// Scanning down from slot 7, each part that equals the previous place's part at
				// that slot, ignoring case, moves firstVisiblePosition down to it. Slots where
				// either side is null are passed over, and the first pair that both exist and
				// differ stops the scan. Example: if slots 5 and 6 match and slot 4 differs,
				// firstVisiblePosition is 5.
				if (mSourceOrNameLocation != null) {
					final String[] sourceOrNameParts2 = ChannelState.splitParts(mSourceOrNameLocation);
					for (int j = 7; j >= 0; --j) {
						final String s = sourceOrNameParts[j];
						if (s != null) {
							final String s2 = sourceOrNameParts2[j];
							boolean b3;
							if (s2 == null) {
								b3 = (s == s2);
							} else {
								b3 = s.equalsIgnoreCase(s2);
							}
							if (b3) {
								firstVisiblePosition = j;
								continue;
							}
						}
						if (sourceOrNameParts[j] != null && sourceOrNameParts2[j] != null) {
							break;
						}
					}
				}
				localizedShortNameBuilder = new AddressName();
				final boolean reversed = ((ResourceStrings) channelState.strings).getAddressFormat().equals("2");
				int lowestAdded = 8;
				for (int k = 0; k < 8; ++k) {
					// with address format "2" the first three parts are taken in reverse order
					final int n3 = reversed && k <= 2 ? 2 - k : k;
					String s3 = sourceOrNameParts[n3];
					// Slots 0 to 2 and the first non-null slot are always considered; any other
					// slot only when it lies before the repeated tail.
					if (s3 != null && (n3 < firstVisiblePosition || n3 <= firstPart || n3 <= 2)) {
						// Query matching applies only to slots 0 to 2 and only while the full text
						// is still empty, so only leading parts can be dropped.
						if (((StringBuilder) ((CacheHolder) channelState.builder).full).length() == 0 && n3 <= 2) {
							if (query != null) {
								// skip the part when each of its words begins like a word of the query
								final String[] queryWords = query.toLowerCase().split(" ");
								final String[] partWords = s3.toLowerCase().split(" ");
								boolean allMatched = true;
								for (final String partWord : partWords) {
									boolean matched = false;
									for (final String queryWord : queryWords) {
										// A part word matches a query word when they agree over
										// the shorter length, or first differ at a trailing dot of
										// either word. Example: "st." matches "street" at index 2,
										// and "ab" matches "abc".
										final int min = Math.min(partWord.length(), queryWord.length());
										boolean mismatch = false;
										int i = 0;
										while (i < min) {
											final char charAt = partWord.charAt(i);
											final char charAt1 = queryWord.charAt(i);
											if (charAt == charAt1) {
												i++;
												continue;
											}
											// a trailing dot marks an abbreviation and still matches
											if ((charAt != '.' || i != partWord.length() - 1)
													&& (charAt1 != '.' || i != queryWord.length() - 1)) {
												mismatch = true;
											}
											break;
										}
										if (!mismatch) {
											matched = true;
											break;
										}
									}
									if (!matched) {
										allMatched = false;
										break;
									}
								}
								if (allMatched) {
									continue;
								}
							} else if (query == s3) {
								continue;
							}
						}
						// Only slot 0 is passed through the translator's street formatting.
						if (n3 == 0) {
							s3 = ((ResourceStrings) channelState.strings).formatStreet(s3);
						}
						final CacheHolder cacheHolder = (CacheHolder) channelState.builder;
						// Slots 0 to 2 go to the primary text and later slots to the secondary
						// text; every kept part also goes to the full text.
						final boolean primary = n3 <= 2;
						final StringBuilder sb = (StringBuilder) cacheHolder.full;
						if (sb.length() > 0) {
							sb.append(", ");
						}
						sb.append(s3);
						final StringBuilder target = (StringBuilder) (primary ? cacheHolder.primary : cacheHolder.secondary);
						if (target.length() > 0) {
							target.append(", ");
						}
						target.append(s3);
						lowestAdded = Math.min(lowestAdded, n3);
					}
				}
				// Without a query, a non-blank place title that is not already in the full text is
				// put first in both the full and the primary text.
				if (query == null) {
					final String full = place.title;
					if (full != null && ((StringBuilder) ((CacheHolder) channelState.builder).full).lastIndexOf(full) == -1) {
						final CacheHolder cacheHolder2 = (CacheHolder) channelState.builder;
						final String title = place.title;
						if (title != null && title.trim().length() != 0) {
							final StringBuilder fullText = (StringBuilder) cacheHolder2.full;
							if (fullText.length() > 0) {
								fullText.insert(0, ", ");
								fullText.insert(0, title);
							} else {
								fullText.append(title);
							}
							final StringBuilder primaryText = (StringBuilder) cacheHolder2.primary;
							if (primaryText.length() > 0) {
								primaryText.insert(0, ", ");
								primaryText.insert(0, title);
							} else {
								primaryText.append(title);
							}
						}
					}
				}
				final CacheHolder cacheHolder3 = (CacheHolder) channelState.builder;
				String s5;
				// When no part was kept, the full text falls back to the place's address with a
				// leading "query, " removed, and Pattern.quote makes the query match literally.
				// Example: query "Main" and address "Main, City" give "City".
				if (((StringBuilder) cacheHolder3.full).length() == 0) {
					s5 = place.address;
					if (s5 != null && AddressFormatter.hasText(query) && AddressFormatter.hasText(s5) && s5.startsWith(query)) {
						s5 = s5.replaceFirst(Pattern.quote(query) + ", ", "");
					}
				} else {
					s5 = ((StringBuilder) cacheHolder3.full).toString();
				}
				localizedShortNameBuilder.full = s5;
				String a;
				// Primary falls back to the full text.
				if (((StringBuilder) cacheHolder3.primary).length() == 0) {
					a = localizedShortNameBuilder.full;
				} else {
					a = ((StringBuilder) cacheHolder3.primary).toString();
				}
				localizedShortNameBuilder.primary = a;
				String secondary = null;
				// Secondary is set only when both the secondary and the primary text are
				// non-empty; otherwise it stays null.
				if (((StringBuilder) cacheHolder3.secondary).length() != 0 && ((StringBuilder) cacheHolder3.primary).length() != 0) {
					secondary = ((StringBuilder) cacheHolder3.secondary).toString();
				}
				// After this the three shared builders are emptied, so the next call starts from
				// empty text, which the emptiness checks above depend on.
				localizedShortNameBuilder.secondary = secondary;
				((StringBuilder) cacheHolder3.full).setLength(0);
				((StringBuilder) cacheHolder3.primary).setLength(0);
				((StringBuilder) cacheHolder3.secondary).setLength(0);
			}
			String c2;
			if (localizedShortNameBuilder == null) {
				c2 = null;
			} else {
				c2 = localizedShortNameBuilder.full;
			}
			Float value = null;
			// A null kind maps to -1 and, like any ordinal above 2, takes the plain branch.
			final int ordinal = kind == null ? -1 : kind.ordinal();
			switch (ordinal) {
				case 0:
					// Only kind ordinal 0 passes a distance, taken from the location; ordinals 1
					// and 2 pass null.
					if (location == null) {
						value = null;
					} else {
						value = Float.valueOf(location.distance);
					}
					channelState.fill(result, query, localizedShortNameBuilder, kind, location, value, c2);
					break;
				case 1:
				case 2:
					channelState.fill(result, query, localizedShortNameBuilder, kind, location, value, c2);
					break;
				default:
					// The plain result carries only the full text, with no title, subtitle or
					// distance.
					result.kind = kind;
					result.title = null;
					result.subtitle = null;
					result.distance = null;
					result.plain = true;
					result.text = c2;
					result.separator = ", ";
					break;
			}
		}
		return result;
	}
}
