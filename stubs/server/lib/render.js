// Turns Parse rows into the JSON shapes the app's Gson models read (field names are the models'
// public fields; createdAt is an ISO string), and holds the paging and per-user helpers shared by
// the content routes and the cloud functions.
'use strict';
const Parse = require('parse/node');

const PORT = process.env.PORT || 1337;
const HOST = 'http://127.0.0.1:' + PORT;
const CONTENT = HOST + '/content';
const M = { useMasterKey: true };

function clampSize(n, def) {
  n = parseInt(n, 10);
  if (!(n > 0)) n = def;
  return Math.max(16, Math.min(2048, n));
}

/** URL of a solid-colour placeholder image. */
function img(color, w, h) {
  return CONTENT + '/img/' + (color || '888888') + '/' + clampSize(w, 480) + 'x' + clampSize(h, 800) + '.png';
}

function iso(d) {
  return d instanceof Date ? d.toISOString() : d || null;
}

function pageOf(n) {
  n = parseInt(n, 10);
  return n > 0 ? n : 1;
}

/** Applies page (1-based) and size to a query. */
function paged(query, page, size) {
  return query.limit(size).skip((pageOf(page) - 1) * size);
}

async function all(query) {
  return query.limit(10000).find(M);
}

/**
 * What the current user has done, for isFollow / isFavorite / isRaise: sets of followed user ids,
 * favourite wallpaper ids, raised feed ids and raised wallpaper ids.
 */
async function viewerState(user) {
  const st = { me: user ? user.id : null, follows: new Set(), favorites: new Set(), raisedFeeds: new Set(), raisedWps: new Set() };
  if (!user) return st;
  const me = Parse.User.createWithoutData(user.id);
  const fq = new Parse.Query('Follow').equalTo('user', me).select('follow');
  (await all(fq)).forEach((f) => f.get('follow') && st.follows.add(f.get('follow').id));
  const vq = new Parse.Query('Favorite').equalTo('user', me).select('wallpaper');
  (await all(vq)).forEach((f) => f.get('wallpaper') && st.favorites.add(f.get('wallpaper').id));
  const rq = new Parse.Query('RaiseFeed').equalTo('user', me).select('feed', 'wallpaper');
  (await all(rq)).forEach((r) => {
    if (r.get('feed')) st.raisedFeeds.add(r.get('feed').id);
    if (r.get('wallpaper')) st.raisedWps.add(r.get('wallpaper').id);
  });
  return st;
}

function userJson(u, st) {
  if (!u) return null;
  const g = (k, d) => (u.get(k) === undefined || u.get(k) === null ? d : u.get(k));
  return {
    objectId: u.id,
    createdAt: iso(u.createdAt),
    avatar: g('avatar', null) || img(g('color', '9e9e9e'), 160, 160),
    country: g('country', null),
    name: g('name', null) || g('username', null),
    fans: g('fans', 0),
    follows: g('follows', 0),
    newCommentsOfFeed: g('newCommentsOfFeed', 0),
    newFans: g('newFans', 0),
    newRaisesOfFeed: g('newRaisesOfFeed', 0),
    newSystemMsg: g('newSystemMsg', 0),
    recommendFriends: g('recommendFriends', 0),
    sex: g('sex', 2),
    points: g('points', 0),
    pubFeeds: g('pubFeeds', 0),
    isPrivate: g('isPrivate', false),
    isFollow: !!(st && st.follows.has(u.id)),
  };
}

/** A Wallpaper row; w and h size the generated image URLs. Uploaded images keep their file URL. */
function wallpaperJson(wp, w, h, st) {
  if (!wp) return null;
  const color = wp.get('color');
  const url = wp.get('imageUrl');
  return {
    objectId: wp.id,
    id: wp.id,
    createdAt: iso(wp.createdAt),
    user: userJson(wp.get('user'), st),
    title: wp.get('title') || null,
    usings: [],
    image: url || img(color, w, h),
    downloadImg: url || img(color, w, h),
    smallImg: url || img(color, Math.round(clampSize(w, 480) / 4), Math.round(clampSize(h, 800) / 4)),
    favorite: wp.get('favorite') || 0,
    download: wp.get('download') || 0,
    share: wp.get('share') || 0,
    isFavorite: !!(st && st.favorites.has(wp.id)),
    isSeleted: false,
  };
}

function distanceKm(feed, lat, lon) {
  const loc = feed.get('location');
  if (!loc || lat === undefined || lat === null || lon === undefined || lon === null) return 0;
  return loc.kilometersTo(new Parse.GeoPoint(Number(lat), Number(lon)));
}

/** A Feed row (with user and wallpaper included) plus its last raisers. */
async function feedJson(feed, ctx, st) {
  const rq = new Parse.Query('RaiseFeed').equalTo('feed', feed).include('user').descending('createdAt').limit(5);
  const raisers = (await rq.find(M)).map((r) => userJson(r.get('user'), st)).filter(Boolean);
  const author = feed.get('user');
  return {
    objectId: feed.id,
    createdAt: iso(feed.createdAt),
    user: userJson(author, st),
    wallpaper: wallpaperJson(feed.get('wallpaper'), ctx.width, ctx.height, st),
    content: feed.get('content') || '',
    raises: feed.get('raises') || 0,
    isRaise: !!(st && st.raisedFeeds.has(feed.id)),
    comments: feed.get('comments') || 0,
    raiseUsers: raisers,
    status: feed.get('status') || 0,
    distance: distanceKm(feed, ctx.latitude, ctx.longitude),
    isFollow: !!(st && author && st.follows.has(author.id)),
    relateFeeds: [],
    customData: feed.get('customData') || null,
    isSelect: false,
  };
}

module.exports = { HOST, CONTENT, M, img, iso, pageOf, paged, all, clampSize, viewerState, userJson, wallpaperJson, feedJson };
