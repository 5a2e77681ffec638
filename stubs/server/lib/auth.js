// Auth adapters for the sign-in stand-ins (stubs/java localsignin.LocalAccounts): a provider
// "authorizes" a local account and hands the app authData {id, access_token} with the token
// "local-<provider>-<id>". These adapters accept exactly that pair, so the app's real Parse login
// code (ParseUser.logInWithInBackground) runs against this server.
'use strict';
const Parse = require('parse/node');

function localAdapter(provider, tokenOptional) {
  return {
    module: {
      // parse-server calls this on the provider's adapter object. The built-in twitter, weibo, qq
      // and instagram adapters first exchange a provider "code" in beforeFind, which the local
      // tokens do not have; validateAuthData below is the whole check here.
      validateOptions() {
        this.beforeFind = undefined;
      },
      validateAppId() { return Promise.resolve(); },
      validateAuthData(authData) {
        const id = authData && authData.id;
        const token = authData && authData.access_token;
        if (id && token === 'local-' + provider + '-' + id) return Promise.resolve();
        // The app's own ParseThirdpartyUtils sends the third-party id alone.
        if (id && tokenOptional && token === undefined) return Promise.resolve();
        return Promise.reject(new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, provider + ' auth is invalid for this user.'));
      },
    },
  };
}

module.exports = {
  facebook: localAdapter('facebook'),
  twitter: localAdapter('twitter'),
  weibo: localAdapter('weibo'),
  sina: localAdapter('sina'),
  qq: localAdapter('qq'),
  instagram: localAdapter('instagram'),
  thirdparty: localAdapter('thirdparty', true),
};
